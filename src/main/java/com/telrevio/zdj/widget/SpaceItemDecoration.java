/*
 * Adds horizontal spacing for a two-column grid. Even positions get the margin on both sides and
 * odd positions only on the right. Both outer edges and the gap between columns each get one
 * margin.
 */
package com.telrevio.zdj.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.utils.AtyUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The margin is 10 dp converted to px, computed once in the constructor.
     */
    private int margin;
    public SpaceItemDecoration(Context context){
        margin = AtyUtils.dip2px(context,10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //当前View在列表中索引
        int pos = parent.getChildLayoutPosition(view);

        //以2列原则添加间距
        if(pos%2==0){
            outRect.set(margin,0,margin,0);
        }else{
            // A position of NO_POSITION (-1) gives -1 % 2 = -1, so it falls into this branch.
            outRect.set(0,0,margin,0);
        }
    }
}
