package com.telrevio.zdj.ui.trace.bean;

/**
 * The space object of the shop's first page reply. No screen reads a field of it.
 */
public class SpeanBean {
}
