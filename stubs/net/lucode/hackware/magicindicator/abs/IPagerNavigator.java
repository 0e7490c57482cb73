// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator), written for this project from its callers.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator drives: a view told about attachment, data changes and pager events. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
