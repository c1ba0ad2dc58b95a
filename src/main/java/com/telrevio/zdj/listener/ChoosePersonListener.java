package com.telrevio.zdj.listener;

public interface ChoosePersonListener {
    /**
     * position ：选择所指代的人
     * @param position
     *
     */
    void chooseResult(int position);
}
