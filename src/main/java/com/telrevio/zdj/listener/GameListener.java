/*
 * Callback contract whose attack method receives a role string and two ints, i and j.
 */
package com.telrevio.zdj.listener;

public interface GameListener {

  void attack(String role, int i, int j);

}
