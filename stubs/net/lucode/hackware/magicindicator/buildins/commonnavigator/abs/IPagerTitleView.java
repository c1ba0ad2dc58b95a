// Stand-in for MagicIndicator's IPagerTitleView
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), written from this app's
// calls: a tab title view that shows how selected it is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's version has onSelected, onDeselected, onEnter and onLeave instead.
 */
public interface IPagerTitleView {

    /** 1 for the selected tab, 0 for the others, in between while the pager scrolls. */
    void onSelectionFraction(float fraction);
}
