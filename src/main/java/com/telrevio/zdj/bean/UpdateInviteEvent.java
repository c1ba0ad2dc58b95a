/*
 * Holder for one int, inviteFlag, given at construction and changeable through its setter.
 */
package com.telrevio.zdj.bean;

public class UpdateInviteEvent {
    private int inviteFlag;

    public UpdateInviteEvent(int inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public int getInviteFlag() {
        return inviteFlag;
    }

    public void setInviteFlag(int inviteFlag) {
        this.inviteFlag = inviteFlag;
    }
}
