package com.telrevio.zdj.ui.game.bean;

/**
 * One flag update of the stronghold reply. No screen reads a field of it.
 */
public class QiUpdateBean {
}
