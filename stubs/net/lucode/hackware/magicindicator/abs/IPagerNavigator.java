/*
 * Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator): the tab
 * strip that follows the pager and redraws when its titles change.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's onAttachToMagicIndicator and onDetachFromMagicIndicator callbacks.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
