/*
 * A ViewGroup that lays out its CellView children in a grid of four columns and records an inset
 * hit rectangle for each column and for the first three rows. It consumes every touch itself and
 * turns each touch point into a cell index. On press it starts a selection, and dragging extends
 * it through cells next to the last one that share its game id. Leaving the chain or lifting the
 * finger with two or more cells calls startAttack, which reports the chain to the GameListener as
 * an "a"-joined string of one-based positions.
 */
package com.telrevio.zdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.telrevio.zdj.R;
import com.telrevio.zdj.dialog.NlLossDialog;
import com.telrevio.zdj.listener.GameListener;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.widget.Logger;

import java.util.ArrayList;
import java.util.List;

public class XGridView extends ViewGroup {
    /**
     * Static, so every instance shares it. Only the two-argument constructor assigns it; if that
     * constructor never ran, it stays 0.
     */
    private static int SIDE_MARGIN;//左右边距
    /**
     * Serves as half the gap between neighbouring cells and as the inset of each hit rectangle
     * from its cell's edges.
     */
    private static final int TEXT_MARGIN = 10;

    /**
     * Zero-based child indices of the current chain, in the order they were selected; the last
     * entry is the cell the adjacency check starts from.
     */
    private List<Integer> selIndex = new ArrayList<>();

    /**
     * Game id shared by the current chain; 0 means no chain has started, which makes
     * moveHandleChild begin a new one.
     */
    private int selTypeId;

    private boolean isDisJunction = false;

    /**
     * Kept in step with selIndex, holding each index plus one; startAttack joins these values into
     * the string it reports.
     */
    private List<Integer> idList = new ArrayList<>();
    private Context mContext;
    private int screenWidth;

    public XGridView(Context context) {
        super(context);
        this.mContext = context;
    }

    public XGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: for a width of 1080 where dip2px returns 240, the margin is (1080 - 960 - 60) /
        // 2 = 30, which centres four cells with their gaps.
        SIDE_MARGIN = (screenWidth - AtyUtils.dip2px(mContext, 80.0F) * 4 - 60) / 2;
    }

    /**
     * Hit-rectangle bounds that onLayout sets and getIndex reads: xN1..xN2 for column N, and
     * yN1..yN2 for row N, with only three rows recorded.
     */
    private int x11;
    private int x12;
    private int y11;
    private int y12;
    private int x21;
    private int x22;
    private int y21;
    private int y22;
    private int x31;
    private int x32;
    private int y31;
    private int y32;
    private int x41;
    private int x42;


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The hit bounds are rewritten on every layout, so getIndex is only meaningful after at
        // least one layout pass.
        int childNums = getChildCount();

        int lines = 0;
        int startX = 0;
        int startY = 0;
        for (int i = 0; i < childNums; i++) {
            // 4 列布局，记录每个格子的点击范围（内缩 TEXT_MARGIN）
            CellView childView = (CellView) getChildAt(i);

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // For cells 240 wide with SIDE_MARGIN 30, the right edges are 270, 530, 790 and 1050,
            // leaving gaps of 20; the column 1 hit range is 300..520.
            if (i % 4 == 0) {
                startX = childWidth + SIDE_MARGIN;
                x12 = startX - TEXT_MARGIN;
                x11 = SIDE_MARGIN * 1 + TEXT_MARGIN;
                lines++;
            } else if (i % 4 == 1) {
                startX = childWidth * 2 + TEXT_MARGIN * 2 + SIDE_MARGIN;
                x22 = startX - TEXT_MARGIN;
                x21 = startX + TEXT_MARGIN - childWidth;
            } else if (i % 4 == 2) {
                startX = childWidth * 3 + TEXT_MARGIN * 4 + SIDE_MARGIN;
                x32 = startX - TEXT_MARGIN;
                x31 = startX + TEXT_MARGIN - childWidth;

            } else if (i % 4 == 3) {
                startX = childWidth * 4 + TEXT_MARGIN * 6 + SIDE_MARGIN;
                x42 = startX - TEXT_MARGIN;
                x41 = startX + TEXT_MARGIN - childWidth;

            }

            // Rows are counted as children reach column 0. From the fourth row on, no branch
            // matches, so startY keeps the third row's value and those cells land on row three's
            // position.
            if (lines == 1) {
                startY = lines * (childHeight + TEXT_MARGIN);
                y12 = startY - TEXT_MARGIN;
                y11 = startY + TEXT_MARGIN - childHeight;

            } else if (lines == 2) {
                startY = lines * childHeight + TEXT_MARGIN * 3;
                y22 = startY - TEXT_MARGIN;
                y21 = startY + TEXT_MARGIN - childHeight;

            } else if (lines == 3) {
                startY = lines * childHeight + TEXT_MARGIN * 5;
                y32 = startY - TEXT_MARGIN;
                y31 = startY + TEXT_MARGIN - childHeight;

            }

            // Each child is placed with its bottom-right corner at (startX, startY) and its own
            // measured size.
            childView.layout(startX - childWidth, startY - childHeight, startX, startY);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are used; the mode is logged and never changes the result.
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        Logger.e("TAG", "MODE:" + MeasureSpec.getMode(widthMeasureSpec));
        Logger.e("TAG", "specWidth:" + specWidth);
        Logger.e("TAG", "specHeight:" + specHeight);
        // The width available for a row of cells. Wrapping in the loop below is checked against
        // it.
        int myWidth = specWidth - SIDE_MARGIN * 2;
        Logger.e("TAG", "childWidth:" + (specWidth - SIDE_MARGIN * 2 - 60) / 4);

        int count = getChildCount();
        int height = 0;
        int width_line = 0;
        int line = 1;
        for (int i = 0; i < count; i++) {
            CellView view = (CellView) getChildAt(i);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each cell reports its preferred
            // size.
            view.measure(0, 0);
            int child_mWidth = view.getMeasuredWidth();
            int child_mHeight = view.getMeasuredHeight();
            width_line += child_mWidth + TEXT_MARGIN;

            // With myWidth 1020 and cells 240 wide, four cells reach 1000 and the fifth wraps.
            // Twelve cells give three lines.
            if (width_line > myWidth) {
                line++;
                width_line = child_mWidth;
            }

            // Uses the last child's height only. Three lines of 240 give 780, and zero children
            // leave the height at 0.
            height = line * child_mHeight;
            height = height + 60;
        }

        // The reported width is the full spec width, so cells laid out from the side margin fit.
        setMeasuredDimension(specWidth, height);
    }

    private boolean isClickNow = false;//点击按下时为true，手指抬起时置为false;
    /**
     * 事件处理
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super is never called and true is always returned, so child views never receive these
        // touches.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Selection starts only when all three flags allow it. With doAttack false, each
                // press shows a new NlLossDialog instead.
                if (doAttack) {
                    if (doUpdateJiNeng && doSelect) {
                        isClickNow = true;
                        downHandlerChild(getIndex(ev.getX(), ev.getY()));
                    }
                } else {
                    NlLossDialog nlDialog = new NlLossDialog(mContext);
                    nlDialog.showDialog();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (doAttack && doUpdateJiNeng && doSelect && isClickNow) {
                    moveHandleChild(getIndex(ev.getX(), ev.getY()));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release does not check doAttack or doUpdateJiNeng. It only needs a press this
                // view accepted and doSelect still set.
                if (doSelect && isClickNow) {
                    isClickNow = false;
                    upHandleChild(getIndex(ev.getX(), ev.getY()));
                }
                break;
        }
        return true;
    }

    /**
     * up抬起处理
     * @param index
     */
    private void upHandleChild(int index) {
        // With nothing selected, release does nothing.
        int checked = selIndex.size();
        // A single selected cell does not attack on release. It is unchecked, given the normal
        // background, and the selection is cleared.
        if (checked == 1) {
            CellView childView = (CellView) getChildAt(selIndex.get(0));
            childView.setChecked(false);
            childView.setGameBg(R.drawable.shape_gameitem_bg);
            selIndex.clear();
            idList.clear();
            selTypeId = 0;
        } else if (checked >= 2) {
            startAttack();
            selIndex.clear();
            idList.clear();
        }
    }

    /**
     * down点击处理
     * @param index
     */
    private void downHandlerChild(int index) {
        // A touch in a gap or in an inset border gives -1 and is ignored.
        if (index >= 0) {
            // Any previous chain is dropped before the new press. selTypeId is left unchanged
            // until a cell with a nonzero id is reached.
            selIndex.clear();
            idList.clear();
            CellView cellView = (CellView) getChildAt(index);
            Logger.e("downHandlerChild===", "down第" + index + "个view");
            if (cellView.getIsChecked()){
                return;
            }
            selTypeId = cellView.getGames().getId();
            // A cell whose game id is 0 cannot start a chain. selTypeId stays 0, so a later move
            // can start one instead.
            if (selTypeId == 0) {
                return;
            }
            Logger.e("downHandlerChild===", "down图片id=" + selTypeId);
            cellView.setGameBg(R.drawable.shape_gameitem_check_bg);
            idList.add(index + 1);
            selIndex.add(index);
            cellView.setChecked(true);
        }
    }

    /**
     * move移动处理
     * @param index
     */
    private void moveHandleChild(int index) {
        // Filled below with the neighbours of the last selected cell.
        List<Integer> listIndex = new ArrayList<>();
        if (index >= 0) {
            // Cells already in the chain are ignored, so moving back over them neither removes nor
            // re-adds them.
            if (selIndex.contains(index)) {
                return;
            }
            CellView cellView = (CellView) getChildAt(index);
            if (selTypeId == 0) {
                //down未被点击
                if (cellView.getIsChecked()) {
                    return;
                }
                selTypeId = cellView.getGames().getId();
                // Moving onto a cell with id 0 while no chain exists clears the lists and waits
                // for another cell.
                if (selTypeId == 0) {
                    selIndex.clear();
                    idList.clear();
                    return;
                }
                cellView.setGameBg(R.drawable.shape_gameitem_check_bg);
                idList.add(index + 1);
                selIndex.add(index);
                cellView.setChecked(true);
            } else {
                // ids is taken before any addition, so it counts the chain without the current
                // cell.
                int gameid = cellView.getGames().getId();
                int ids = idList.size();
                if (gameid == selTypeId) {
                    int last = selIndex.size() - 1;
                    if (last < 0) {
                        return;
                    }
                    // 上一个选中格子的相邻格子
                    switch (selIndex.get(last)) {
                        case 0:
                            listIndex.add(1);
                            listIndex.add(4);
                            break;
                        case 1:
                            listIndex.add(0);
                            listIndex.add(2);
                            listIndex.add(5);
                            break;
                        case 2:
                            listIndex.add(1);
                            listIndex.add(3);
                            listIndex.add(6);
                            break;
                        case 3:
                            listIndex.add(2);
                            listIndex.add(7);
                            break;
                        case 4:
                            listIndex.add(0);
                            listIndex.add(5);
                            listIndex.add(8);
                            break;
                        case 5:
                            listIndex.add(1);
                            listIndex.add(4);
                            listIndex.add(6);
                            listIndex.add(9);
                            break;
                        case 6:
                            listIndex.add(2);
                            listIndex.add(5);
                            listIndex.add(7);
                            listIndex.add(10);
                            break;
                        case 7:
                            listIndex.add(3);
                            listIndex.add(6);
                            listIndex.add(11);
                            break;
                        case 8:
                            listIndex.add(4);
                            listIndex.add(9);
                            break;
                        case 9:
                            listIndex.add(5);
                            listIndex.add(8);
                            listIndex.add(10);
                            break;
                        case 10:
                            listIndex.add(6);
                            listIndex.add(9);
                            listIndex.add(11);
                            break;
                        case 11:
                            listIndex.add(7);
                            listIndex.add(10);
                            break;
                    }
                    Logger.e("moveHandleChild===", "listIndex：" + listIndex.toString());
                    // Only cells next to the last one extend the chain.
                    if (listIndex.contains(index)) {
                        cellView.setChecked(true);
                        cellView.setGameBg(R.drawable.shape_gameitem_check_bg);
                        idList.add(index + 1);
                        selIndex.add(index);
                    } else {
                        // A same-id cell that is not adjacent ends a chain of two or more by
                        // attacking with the cells already chosen.
                        if (ids >= 2) {
                            startAttack();
                            selIndex.clear();
                            idList.clear();
                        } else {
                            cellView.setChecked(true);
                            cellView.setGameBg(R.drawable.shape_gameitem_check_bg);
                            idList.add(index + 1);
                            selIndex.add(index);
                            startAttack();
                        }

                    }
                } else {
                    // A cell with a different id ends the chain only if it holds two or more
                    // cells. Otherwise the move is ignored.
                    if (ids >= 2) {
                        startAttack();
                        selIndex.clear();
                        idList.clear();
                    }
                }
            }
        }
    }

    /**
     * 判断坐标
     *
     * @param x
     * @param y
     * @return
     */
    private int getIndex(float x, float y) {
        // Returns y_index * 4 + x_index, or -1 when the point lies outside every column range or
        // every row range. Example: with the bounds above, (600, 300) falls in column 2 and row 1
        // and gives 6.
        boolean x_a = false;
        boolean x_1 = false;
        boolean x_2 = false;
        boolean x_3 = false;

        boolean y_1 = false;
        boolean y_2 = false;
        boolean y_3 = false;
        int x_index = -1;
        int y_index = -1;
        int index;
        //x
        if ((x >= x11) & x <= x12) {
            x_a = true;
        }
        if ((x >= x21) & x <= x22) {
            x_1 = true;
        }
        if ((x >= x31) & x <= x32) {
            x_2 = true;
        }
        if ((x >= x41) & x <= x42) {
            x_3 = true;
        }
        //y

        if ((y >= y11) & y <= y12) {
            y_1 = true;
        }
        if ((y >= y21) & y <= y22) {
            y_2 = true;
        }
        if ((y >= y31) & y <= y32) {
            y_3 = true;
        }

        //指定x
        if (x_a) {
            x_index = 0;
        } else if (x_1) {
            x_index = 1;
        } else if (x_2) {
            x_index = 2;
        } else if (x_3) {
            x_index = 3;
        }
        //指定y
        if (y_1) {
            y_index = 0;
        } else if (y_2) {
            y_index = 1;
        } else if (y_3) {
            y_index = 2;
        }
        // Both a column and a row must match, so a point in any inset border or gap maps to no
        // cell.
        if (x_index == -1 | y_index == -1) {
            index = -1;
        } else {
            index = y_index * 4 + x_index;
        }
        return index;
    }

    /**
     * 是否可以开始选择
     */
    public boolean doSelect=true;

    /**
     * 是否可以攻击
     */
    public boolean doAttack=true;
    /**
     * 是否可以更新技能
     */
    public boolean doUpdateJiNeng=true;
    /**
     * 开始攻击
     */
    private void startAttack() {
        // Each selected cell that is still checked is unchecked, restored to the normal background
        // and played the blast animation.
        int selSize = selIndex.size();
        for (int i = 0; i < selSize; i++) {
            int position = selIndex.get(i);
            CellView cellView = (CellView) getChildAt(position);
            if (cellView.getIsChecked()) {
                cellView.setChecked(false);
                cellView.setGameBg(R.drawable.shape_gameitem_bg);
                cellView.Boom(R.mipmap.blast, 0);
            }

        }

        // Example: selIndex [0, 1, 5] gives idList [1, 2, 6] and the string "1a2a6". This relies
        // on idList being at least as long as selIndex.
        String ss = "";
        for (int j = 0; j < selSize; j++) {
            if (j == 0) {
                ss += String.valueOf(idList.get(j));
            } else {
                ss += "a" + String.valueOf(idList.get(j));
            }
        }
        //把图片id集合返回
        if (mListener != null) {
            mListener.attack(ss, selSize, selTypeId);
        }
        // Clearing doSelect stops further move and release handling until a caller sets it back to
        // true.
        doSelect = false;
        idList.clear();
        selIndex.clear();
        selTypeId = 0;
    }

    /**
     * A null listener is allowed; startAttack then still clears the cells but reports nothing.
     */
    private GameListener mListener;
    public void setInstener(GameListener listener) {
        this.mListener = listener;
    }

}
