/*
 * Builds a real XGridView under Robolectric from twelve CellViews and lays it out 1080 px wide. It
 * replays finger paths as touch events at cell centres through dispatchTouchEvent. The grid's
 * listener records each attack in attacks as its cells, count and skill. The tests check those
 * records and the cells' state afterwards. The public flags doSelect and doAttack are set by hand
 * to put the grid into its after-an-attack and too-little-energy states.
 */
package com.telrevio.zdj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telrevio.zdj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The board's merge rule: a finger dragged from a cell over edge-adjacent cells of the same skill
 * builds a chain; a chain of two or more attacks when the finger lifts or meets another skill.
 */
@RunWith(RobolectricTestRunner.class)
public class XGridViewTest {
    /**
     * Skill ids of the 4x3 board, row by row.
     */
    private static final int[] BOARD = {
            1, 1, 2, 3,
            2, 1, 3, 3,
            1, 0, 2, 1};

    private XGridView grid;
    /**
     * One string per attack: the 1-based cell numbers joined by "a", then x and the count, then
     * skill and the skill id; cells 0, 1 and 5 give "1a2a6 x3 skill1".
     */
    private final List<String> attacks = new ArrayList<>();

    @Before
    public void board() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        grid = new XGridView(activity, Robolectric.buildAttributeSet().build());
        for (int id : BOARD) {
            CellView cell = new CellView(activity);
            cell.setGames("", id);
            grid.addView(cell);
        }
        // Width is fixed at 1080 and height is left free; without measure and layout the cells
        // have no bounds, and every touch would land at 0,0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        // The listener gets the joined cell ids, how many cells there are, and the skill id.
        grid.setInstener((celId, num, jinengId) -> attacks.add(celId + " x" + num + " skill" + jinengId));
    }

    private void touch(int action, int cell) {
        View child = grid.getChildAt(cell);
        long now = SystemClock.uptimeMillis();
        // Coordinates are the child's centre in the grid's own frame, which is the frame the grid
        // receives events in.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (child.getLeft() + child.getRight()) / 2f,
                (child.getTop() + child.getBottom()) / 2f, 0));
    }

    private void drag(int... cells) {
        // Sends DOWN on the first cell, a MOVE for each later cell, then UP on the last.
        touch(MotionEvent.ACTION_DOWN, cells[0]);
        for (int i = 1; i < cells.length; i++) {
            touch(MotionEvent.ACTION_MOVE, cells[i]);
        }
        touch(MotionEvent.ACTION_UP, cells[cells.length - 1]);
    }

    @Test
    public void aChainOfAdjacentSameSkillCellsAttacksOnRelease() {
        // Cells 0, 1 and 5 all hold skill 1, and each touches the previous one by an edge: 0 and 1
        // share a row, and 1 sits above 5.
        drag(0, 1, 5);
        assertEquals(List.of("1a2a6 x3 skill1"), attacks);
        // the attacked cells are used up until the board is dealt again
        assertEquals(0, ((CellView) grid.getChildAt(0)).getGames().getId());
        assertFalse(((CellView) grid.getChildAt(5)).getIsChecked());
    }

    @Test
    public void aSingleCellDoesNotAttackAndIsReleased() {
        // A lone cell gives no attack and is unchecked again.
        drag(2);
        assertTrue(attacks.isEmpty());
        assertFalse(((CellView) grid.getChildAt(2)).getIsChecked());
    }

    @Test
    public void anotherSkillEndsAChainOfTwo() {
        // Cells 6 and 7 hold skill 3 and cell 11 holds skill 1, so the move onto 11 ends the chain
        // and attacks before any UP.
        touch(MotionEvent.ACTION_DOWN, 6);
        touch(MotionEvent.ACTION_MOVE, 7);
        touch(MotionEvent.ACTION_MOVE, 11);
        assertEquals(List.of("7a8 x2 skill3"), attacks);
    }

    @Test
    public void aMatchingCellThatIsNoNeighbourEndsAOneCellChainAtOnce() {
        // 0 and 5 hold the same skill but only touch at a corner: 5 joins and the attack starts.
        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 5);
        assertEquals(List.of("1a6 x2 skill1"), attacks);
    }

    @Test
    public void anEmptyCellAddsNothingAndNoChainStartsAfterAnAttackUntilTheBoardIsBack() {
        // down on the empty cell 9, then the chain starts at 8 and stays one cell long
        drag(9, 8);
        // The empty cell and the one-cell chain at 8 give no attack.
        assertTrue(attacks.isEmpty());

        // Cells 0 and 1 attack; after that doSelect is false, and the next drag starts no chain.
        drag(0, 1);
        drag(10, 11);
        assertEquals(1, attacks.size());
        // Setting doSelect lets a chain start again, so 6 and 7, both skill 3, attack.
        grid.doSelect = true;
        drag(6, 7);
        assertEquals(2, attacks.size());
    }

    @Test
    public void tooLittleEnergyShowsTheEnergyDialogInsteadOfAChain() {
        // With doAttack false, the drag opens the energy dialog and no chain forms.
        grid.doAttack = false;
        drag(0, 1);
        assertTrue(attacks.isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm) != null);
    }
}
