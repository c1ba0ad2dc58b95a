/*
 * Keeps the skill id in one Games object that never changes identity, so the grid can keep it from
 * getGames and still see later ids set by setGames and Boom. Images go through Glide; the checked
 * flag only stores state and draws nothing, and the background is whatever setGameBg last set.
 */
package com.telrevio.zdj.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.AtyUtils;

/**
 * One cell of the 4x3 skill board laid out by XGridView. It shows the image of the skill it holds,
 * the normal or checked background the grid gives it, and whether it is part of the chain the
 * finger is dragging. A skill id of 0 means an empty cell.
 */
public class CellView extends AppCompatImageView {
    /**
     * Created once per cell and only its id changes; getGames hands out this same object.
     */
    private final Games games = new Games();
    /**
     * True while the cell is in the current drag chain.
     */
    private boolean isChecked = false;

    public CellView(Context context) {
        super(context);
        // Default background until the grid calls setGameBg.
        setBackgroundResource(R.drawable.shape_gameitem_bg);
    }

    /**
     * XGridView measures every cell with measure(0, 0) and centres the board for cells of 80dp, so
     * the cell always asks for an 80dp square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = AtyUtils.dip2px(getContext(), 80.0F);
        // The incoming specs are ignored, so no size a parent offers or layout params ask for has
        // any effect.
        setMeasuredDimension(side, side);
    }

    /**
     * Puts a skill in the cell: id is the skill id, url its image. An empty url clears the image.
     */
    public void setGames(String url, int id) {
        // The id is set before the image loads, so getGames reflects the new skill at once even
        // while its image is still loading.
        games.id = id;
        if (TextUtils.isEmpty(url)) {
            // Clearing the Glide request stops an earlier load from putting the old skill's image
            // back after the cell was emptied.
            Glide.with(getContext()).clear(this);
            setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(url).into(this);
        }
    }

    public Games getGames() {
        return games;
    }

    public void setGameBg(int resId) {
        setBackgroundResource(resId);
    }

    public void setChecked(boolean checked) {
        // Only stores the flag; no redraw is triggered.
        this.isChecked = checked;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    /**
     * Shows the blast image in place of the skill and sets the skill id, 0 when the cell is used
     * up; the next board update then loads a new skill into it.
     */
    public void Boom(int resId, int id) {
        games.id = id;
        // Cancels any pending skill image first so it cannot replace the blast image when it
        // finishes.
        Glide.with(getContext()).clear(this);
        setImageResource(resId);
    }

    /**
     * The skill a cell holds.
     */
    public static class Games {
        private int id;

        public int getId() {
            return id;
        }
    }
}
