/*
 * Model for one piece: a drawable resource id, a numeric imageID, a checked flag, start
 * coordinates and an index. The static getGameList builds a fixed list of unchecked pieces from
 * two drawables.
 */
package com.telrevio.zdj.bean;

import com.telrevio.zdj.R;

import java.util.ArrayList;
import java.util.List;

public class PieceBean {
    /**
     * Although named like an address, this is an int that getGameList fills with R.mipmap resource
     * ids.
     */
    private int imgUrl;
    private int beginX;
    private int beginY;
    private int index;
    private boolean ischecked;
    /**
     * Public and also exposed through getImageID and setImageID, so it can be changed either way.
     */
    public int imageID;

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public PieceBean() {
    }

    /**
     * This constructor leaves beginX, beginY and index at 0.
     */
    public PieceBean(boolean ischecked,int imgUrl,int imageID) {
        this.ischecked = ischecked;
        this.imgUrl = imgUrl;
        this.imageID = imageID;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }


    public int getBeginX() {
        return beginX;
    }

    public void setBeginX(int beginX) {
        this.beginX = beginX;
    }

    public int getBeginY() {
        return beginY;
    }

    public void setBeginY(int beginY) {
        this.beginY = beginY;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    /**
     * Builds a new list of 12 unchecked pieces on each call: six nengliang pieces with imageID 11
     * and six xiaoxi pieces with imageID 12, in the order N N N X N X X X N X N X, where N is
     * nengliang and X is xiaoxi. Each piece is its own object, so changing one checked flag leaves
     * the others as they are.
     */
    public static List<PieceBean> getGameList() {
        List<PieceBean> gameBeansList = new ArrayList<>();
        gameBeansList.add(new PieceBean(false, R.mipmap.nengliang, 11));
        gameBeansList.add(new PieceBean(false, R.mipmap.nengliang, 11));
        gameBeansList.add(new PieceBean(false, R.mipmap.nengliang, 11));
        gameBeansList.add(new PieceBean(false, R.mipmap.xiaoxi, 12));
        gameBeansList.add(new PieceBean(false, R.mipmap.nengliang, 11));
        gameBeansList.add(new PieceBean(false, R.mipmap.xiaoxi, 12));
        gameBeansList.add(new PieceBean(false, R.mipmap.xiaoxi, 12));
        gameBeansList.add(new PieceBean(false, R.mipmap.xiaoxi, 12));
        gameBeansList.add(new PieceBean(false, R.mipmap.nengliang, 11));
        gameBeansList.add(new PieceBean(false, R.mipmap.xiaoxi, 12));
        gameBeansList.add(new PieceBean(false, R.mipmap.nengliang, 11));
        gameBeansList.add(new PieceBean(false, R.mipmap.xiaoxi, 12));
        return gameBeansList;
    }
}
