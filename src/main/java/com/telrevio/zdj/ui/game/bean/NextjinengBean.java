package com.telrevio.zdj.ui.game.bean;

/**
 * The next skill of the study room reply. No given screen reads a field of it.
 */
public class NextjinengBean {
}
