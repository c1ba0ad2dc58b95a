/*
 * Checks how SpUtils.isLogin reads two stored values, and what clearSp keeps.
 */
package com.telrevio.zdj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrevio.zdj.AppTest;

import org.junit.Test;

public class SpUtilsTest extends AppTest {

    @Test
    public void loggedInNeedsBothTheFlagAndACookie() {
        // isLogin is true only with islogin set to 1 and a cookie stored; either one alone reads
        // false.
        assertFalse(SpUtils.isLogin());
        SpUtils.putSharePre(SpFiled.islogin, 1);
        assertFalse(SpUtils.isLogin());
        SpUtils.putSharePre(SpFiled.mycookie, "c1");
        assertTrue(SpUtils.isLogin());
        SpUtils.putSharePre(SpFiled.islogin, 0);
        assertFalse(SpUtils.isLogin());
    }

    @Test
    public void clearingKeepsOnlyTheChannel() {
        SpUtils.putSharePre(SpFiled.CHANNELID, "ch7");
        SpUtils.putSharePre(SpFiled.mycookie, "c1");
        SpUtils.putSharePre(SpFiled.islogin, 1);
        SpUtils.clearSp();
        // clearSp empties everything but CHANNELID; a cleared cookie reads back as an empty
        // string.
        assertEquals("ch7", SpUtils.getSharePreStr(SpFiled.CHANNELID));
        assertEquals("", SpUtils.getSharePreStr(SpFiled.mycookie));
        assertFalse(SpUtils.isLogin());
    }
}
