/*
 * Arranges CellView children in rows of four, computes their positions from each child's measured
 * size, and derives from that a touch hit box for each of three rows and four columns. The box
 * bounds are stored in the x11…y32 fields during onLayout and read by getIndex, so layout must run
 * before touches map to cells. Down starts a selection and move extends it to adjacent cells with
 * the same game id. Up, or a move to a non-adjacent or already selected cell, calls startAttack,
 * which unchecks the selected cells and blasts them when more than one was chosen.
 */
package com.jalrevio.trackworld.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.GameActivity;
import com.telrevio.zdj.view.CellView;

import java.util.ArrayList;
import java.util.List;

public class XGridView extends ViewGroup {

    private static final int TEXT_MARGIN = 10;
    private static final int SIDE_MARGIN = 15;
    private int selTypeId; //选中的item图标类型

    private Context mContext;
    /**
     * Index of the cell the finger last reached, or -1 when no gesture is active.
     */
    private int selIndex = -1;
    /**
     * Set when the second cell of a gesture was not adjacent to the first.
     */
    private boolean isDisJunction = false;
    /**
     * Indexes of the cells selected in the current gesture; its size decides whether startAttack
     * blasts.
     */
    private List<Integer> idList = new ArrayList<>();
    /**
     * Filled in child order during onLayout and indexed the same way as getChildAt.
     */
    private List<CellView> cellViews = new ArrayList<>();
    //触摸事件控制
    private boolean downNow = false;

    public XGridView(Context context) {
        super(context);
        this.mContext = context;
    }

    public XGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        int line = 0; //行
        int x = 0;
        int y = 0;
        int count = getChildCount(); //孩子数量
        for (int j = 0; j < count; j++) {
            CellView view = (CellView) this.getChildAt(j);
            cellViews.add(view);
            int width = view.getMeasuredWidth(); //孩子宽度
            int height = view.getMeasuredHeight(); //孩子高度
            // The column is j % 4, and a new row starts at each multiple of four.
            if (j % 4 == 0) {
                line++;
                // x is the cell's right edge, and the hit box is inset 30 px on each side: with
                // width 100, x = 125, the cell spans 25..125 and the touch range is 55..95.
                x = 15+width + TEXT_MARGIN;
                x12 = x - SIDE_MARGIN * 2;
                x11 = x - width + SIDE_MARGIN * 2;
            } else if (j % 4 == 1) {
                x = width * 2 + SIDE_MARGIN * 2 + 15;
                x22 = x - SIDE_MARGIN * 2;
                x21 = x - width + SIDE_MARGIN * 2;
            } else if (j % 4 == 2) {
                x = width * 3 + TEXT_MARGIN * 5  + 15;
                x32 = x - SIDE_MARGIN * 2;
                x31 = x - width + SIDE_MARGIN * 2;
            } else if (j % 4 == 3) {
                x = width * 4 + TEXT_MARGIN * 7  + 15;
                x42 = x - SIDE_MARGIN * 2;
                x41 = x - width + SIDE_MARGIN * 2;
                Log.e("TAG","x42="+x42+" x41="+x41);
            }

            // y is the cell's bottom edge; with height 100, rows end at 110, 230 and 350, and row
            // 1's touch range is 40..80.
            if (line == 1) {
                // Only three rows get hit bounds, so getIndex can return only indexes 0 to 11.
                y = (TEXT_MARGIN + height) * line;
                y12 = y - SIDE_MARGIN * 2;
                y11 = y - height + SIDE_MARGIN * 2;
                Log.e("TAG","y11="+y11+" y12="+y12);
            } else if (line == 2) {
                y = height * line + SIDE_MARGIN * 2;
                y22 = y - SIDE_MARGIN * 2;
                y21 = y - height + SIDE_MARGIN * 2;
            } else if (line == 3) {
                y = height * line + TEXT_MARGIN * 5 ;
                y32 = y - SIDE_MARGIN * 2;
                y31 = y - height + SIDE_MARGIN * 2;
            }
            view.layout(x - width, y - height, x, y);  //为孩子view布局
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.e("TAG", "宽：" + heightSize);
        int mWidth = widthSize - SIDE_MARGIN * 2;

        int count = this.getChildCount(); //获取view数量
        int line = 1; //第一行
        int x = 0; //宽
        int y = 0; //高
        // Rows are counted as a fixed four per row, the same as onLayout places them.
        for (int i = 0; i < count; i++) {
            CellView childView = (CellView) this.getChildAt(i); //子view
            // A zero spec is UNSPECIFIED, so each child reports its own preferred size.
            childView.measure(0, 0);
            int childViewWidth = childView.getMeasuredWidth();
            int childerrViewHeight = childView.getMeasuredHeight();
            x += childViewWidth + TEXT_MARGIN; //累计宽度
            // This check runs after the width is added, so the row count goes up when i reaches 4,
            // 8 and so on.
            if (i > 0 && i % 4 == 0) {
                x = childViewWidth;
                line++;
            }
            // Recomputed every pass, so the height comes from the last child: twelve children 100
            // px tall give 3 * 100 + 60 = 360.
            y =  childerrViewHeight * line + SIDE_MARGIN * 4 ;
        }

        // The width is the available width less both side margins, whatever the children need.
        this.setMeasuredDimension(mWidth, y); //设置view的宽高
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Every event is handled here and true is returned, so children never receive touches
        // directly.
        switch (action) {
            case MotionEvent.ACTION_DOWN:   //按下
                float x = event.getX();
                float y = event.getY();
                if (!downNow) {
                    downHandlerChild(getIndex(x, y));
                }
                break;
            case MotionEvent.ACTION_MOVE: //移动
                moveHandleChild(getIndex(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:  //离开
                upHandleChild(getIndex(event.getX(), event.getY()));
                break;
            default:
                break;
        }
        return true;
    }

    private void upHandleChild(int index) {
        // Runs before idList is cleared, because startAttack reads its size to decide whether to
        // blast.
        startAttack();
        downNow = false;
        idList.clear();
        selIndex = -1;
    }

    private void downHandlerChild(int index) {
        if (index >= 0) {
            CellView selView = (CellView) getChildAt(index);
            Log.e("TAG", "down第" + index + "个view");
            // A cell that is already checked cannot start a new selection.
            if (selView.getIsChecked()) return;
            selTypeId = selView.getGames().getId();

            // A cell whose game id is 0 cannot start a selection.
            if (selTypeId == 0) return;

            Log.e("TAG", "down图片id=" + selTypeId);
            selView.setGameBg(R.drawable.shape_gameitem_check_bg);
            idList.add(index);
            selIndex = index;
            // The cellViews entry is marked as well, because startAttack and moveHandleChild read
            // the checked flag from cellViews.
            CellView myView = cellViews.get(index);
            myView.setChecked(true);
            selView.setChecked(true);
        }
    }

    /**
     * Touch bounds filled by onLayout: the digit after x or y is the 1-based column or row, and
     * the last digit is 1 for the low bound and 2 for the high bound.
     */
    private int x11, x12, x21, x22, x31, x32, x41, x42, y11, y12, y21, y22, y31, y32;   //定义每一列、每一行的坐标范围


    //手指移动时运行的代码
    private void moveHandleChild(int index) {
        List<Integer> selId = new ArrayList<>();
        if (index >= 0) {
            // Moving within the same cell produces repeated events, which are ignored.
            if (selIndex == index) return;
            CellView selView = (CellView) getChildAt(index);
            int moveTypeId = selView.getGames().getId();
            int idSize = idList.size();
            // If the second cell was not adjacent, the next move into another cell fires at once.
            if (idSize == 2 && isDisJunction) {
                startAttack();
                return;
            }
            // Leaving onto an already checked cell, or a gesture with no valid start type, ends
            // the gesture.
            if (selTypeId == 0 || selView.getIsChecked()) {
                startAttack();
            } else {
                if(idList.size()>=1){
                    // Neighbours of selIndex on the 4x3 grid (up, down, left, right); for example,
                    // cell 5 borders 1, 4, 6 and 9.
                    switch (selIndex) {
                        case 0:
                            selId.add(1);
                            selId.add(4);
                            break;
                        case 1:
                            selId.add(0);
                            selId.add(2);
                            selId.add(5);
                            break;
                        case 2:
                            selId.add(1);
                            selId.add(3);
                            selId.add(6);
                            break;
                        case 3:
                            selId.add(2);
                            selId.add(7);
                            break;
                        case 4:
                            selId.add(0);
                            selId.add(5);
                            selId.add(8);
                            break;
                        case 5:
                            selId.add(1);
                            selId.add(4);
                            selId.add(6);
                            selId.add(9);
                            break;
                        case 6:
                            selId.add(2);
                            selId.add(5);
                            selId.add(7);
                            selId.add(10);
                            break;
                        case 7:
                            selId.add(3);
                            selId.add(6);
                            selId.add(11);
                            break;
                        case 8:
                            selId.add(4);
                            selId.add(9);
                            break;
                        case 9:
                            selId.add(5);
                            selId.add(8);
                            selId.add(10);
                            break;
                        case 10:
                            selId.add(6);
                            selId.add(9);
                            selId.add(11);
                            break;
                        case 11:
                            selId.add(7);
                            selId.add(10);
                            break;
                        default:
                            break;

                    }
                }
                    // When idList is empty, selId is empty too, so the move fires and clears
                    // instead of selecting.
                    boolean isInclude = selId.contains(index);
                    // The first step from a single cell is allowed even if it is not adjacent, and
                    // only records that fact.
                    if (idSize == 1) {
                        isDisJunction = !isInclude;
                    }
                    else if (!isInclude) {  // 当手指移动到的不是实时的相邻位置，发动攻击
                        startAttack();
                        idList.clear();
                        return;
                    }

                    Log.e("TAG", "是否包含：" + isInclude + "选中的：" + selIndex + "划到的：" + index);

                    Log.e("移动的时候", "down=" + selTypeId + " move=" + moveTypeId);
                    // Only cells of the same type join the selection, but selIndex moves on
                    // regardless, so adjacency is judged from the cell the finger is in.
                    if (selTypeId == moveTypeId) {
                        idList.add(index);
                        CellView myView = cellViews.get(index);
                        myView.setChecked(true);
                        selView.setGameBg(R.drawable.shape_gameitem_check_bg);
                    }
                    selIndex = index;
                    Log.e("选中集合", ":" + idList.size());
                }
            }

    }

    /**
     * 根据坐标返回所在格子的序号，不在任何格子内时返回-1
     */
    private int getIndex(float x, float y) {
        // Points in the gaps between hit boxes give -1.
        int indexX = (x >= x11&x <= x12)?0:(x >= x21&x <= x22)?1: (x >= x31&x <= x32)?2:((x >= x41 &x <= x42)?3:-1);
        int indexY = (y >= y11& y <= y12)?0:(y >= y21& y <= y22)?1:((y >= y31& y <= y32)?2:-1);
        // A row-major index; for example, row 1 and column 2 give 1 * 4 + 2 = 6.
        if (indexX != -1 && indexY != -1)
            return indexY * 4 + indexX;
        else
            return -1;
    }

    private void startAttack() {
        int childCount = getChildCount();
        Log.e("TAG", "子view数量：" + childCount);
        for (int index = 0; index < childCount; index++) {
            CellView childView = cellViews.get(index);
            if (childView.getIsChecked()) {
                Log.e("TAG", "第" + index +"个view");
                childView.setChecked(false);
                childView.setGameBg(R.drawable.shape_gameitem_bg);
                // With two or more cells selected, each checked cell is blasted and triggers its
                // own attack call. The context is cast to GameActivity, so the view must sit in
                // that activity.
                if (idList.size() > 1) {
                    childView.setGames(R.mipmap.blast,0);
                    ((GameActivity) mContext).attack();
                }
            }
        }
    }

    /**
     * Returns the list itself, so callers see and can change the same entries.
     */
    public List<CellView> getCellViews() {
        return cellViews;
    }

}
