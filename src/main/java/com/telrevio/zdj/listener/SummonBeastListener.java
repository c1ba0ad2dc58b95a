package com.telrevio.zdj.listener;

public interface SummonBeastListener {

    /**
     * 返回创建成功的神兽ID
     * @param beastId
     * @param position
     */
   void summonBeastSuccess(int beastId, int position);

}
