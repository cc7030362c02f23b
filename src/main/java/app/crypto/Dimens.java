package app.crypto;

/**
 * Fixed sizes of the app's own drawing, converted once when the class is first read. The
 * conversion goes through {@link ScreenHelper}, which reads the application's metrics or, before
 * the application exists, the system's, so reading a size early is safe.
 * <p>
 * Unless a group says otherwise, each value is in pixels, converted from the dp (or, for text
 * sizes, sp) number next to it.
 */
public final class Dimens {

    private Dimens() {
    }

    private static int dp(float dp) {
        return ScreenHelper.getInstance().dp2px(dp);
    }

    private static int sp(float sp) {
        return ScreenHelper.getInstance().sp2px(sp);
    }

    /**
     * Pixels in one dp, rounded (2 at xhdpi, 3 at xxhdpi).
     */
    public static final int density = dp(1f);

    // Page edges and list rows.
    /** Start inset of the horizontal game rows and lists. */
    public static final int HORIZONTAL_SPACE = dp(13f);
    public static final int horizontalPadding = dp(13f);
    public static final int margin = dp(13f);
    /** Start padding of a horizontal strip and the gap between its items. */
    public static final int itemSpacing = dp(13f);
    /**
     * What a grid cell is narrower than the screen after the start inset, so that the next
     * column shows at the edge.
     */
    public static final int itemOffset = dp(41f);
    public static final int NARROW_EXTRA_SPACE = dp(41f);
    /** Height of one cell of the horizontal game grids. */
    public static final int itemHeight = dp(94f);
    /** Cell insets and height of the discover grid: two rows of the grid cell height. */
    public static final int discoverItemInset = dp(41f);
    public static final int discoverItemHeight = dp(188f);
    public static final int BOTTOM_SPACE = dp(13f);
    public static final int SMALL_SPACE = dp(8f);
    public static final int spacing = dp(5f);
    public static final int topPadding = dp(10f);
    public static final int dividerHeight = dp(1f);
    public static final int GRID_SPACING = dp(40f);
    public static final int tabMargin = dp(10f);
    /** Empty space below the comment list. */
    public static final int FOOTER_SPACE = dp(100f);
    public static final int POPUP_MIN_WIDTH = dp(100f);
    public static final int POPUP_ITEM_MARGIN = dp(10f);
    public static final int headerOffset = dp(48f);

    // Title bars.
    public static final int actionBarSize = dp(48f);
    public static final int TITLE_BAR_HEIGHT = dp(48f);
    /** Hairline under the action bar. */
    public static final int lineHeight = dp(0.5f);
    public static final int itemPadding = dp(5f);
    public static final int toastHorizontalPadding = dp(15f);
    public static final int iconOffset = dp(1f);

    // Corners, icons and images.
    public static final int radius = dp(8f);
    public static final int ICON_RADIUS = dp(12f);
    public static final int iconCornerRadius = dp(12f);
    public static final int qrCodeSize = dp(100f);
    public static final int videoMinSize = dp(100f);
    /** Edge cut from a picture before it is blurred. */
    public static final int BLUR_EDGE_PADDING = dp(5f);

    // Gaps inside texts and spans.
    public static final int iconTextSpacing = dp(4f);
    public static final int ICON_SPACING = dp(5f);
    public static final int SIZE_SPACING = dp(5f);
    public static final int versionSpace = dp(5f);
    public static final int MORE_ICON_GAP = dp(4f);
    public static final int DOUBLE_SIGN_TOP = dp(20f);
    public static final int NOTICE_FLAG_LEFT = dp(4f);
    public static final int NOTICE_FLAG_TOP = dp(6f);
    public static final int NOTICE_FLAG_GAP = dp(13f);
    public static final int noticeIconMargin = dp(8f);
    public static final int capsuleWidth = dp(17f);
    public static final int capsuleHeight = dp(4f);
    public static final int leftOffset = dp(13f);
    public static final int topOffset = dp(13f);
    public static final int MARGIN_START = dp(24f);
    public static final int MARGIN_TOP = dp(4f);

    // Tags drawn as spans: padding around the text, around the background, and the tag height.
    public static final int PADDING = dp(4f);
    public static final int BG_PADDING = dp(2f);
    public static final int TAG_HEIGHT = dp(18f);

    // Text sizes.
    public static final int TEXT_SIZE = sp(12f);
    /** Text size of the sequence number drawn by SequenceTextView. */
    public static final int SEQUENCE_WIDTH = sp(12f);
    public static final int SIZE_TEXT = sp(10f);
    public static final int symbolTextSize = sp(14f);
    public static final int valueTextSize = sp(20f);
    public static final int unitTextSize = sp(10f);
    public static final int valueBottomOffset = dp(10f);
    /** How far the unit label moves back over the advance after the last digit. */
    public static final int unitOffset = dp(1f);

    // Rating summary: five star rows beside five bars. A star row (size and gap) and a bar row
    // (height and spacing) are both 12 dp, so each bar sits level with its row of stars.
    public static final int STAR_TOP = dp(2f);
    public static final int STAR_SIZE = dp(8f);
    public static final int STAR_GAP = dp(2f);
    public static final int STAR_ROW_GAP = dp(4f);
    public static final int BAR_TOP = dp(4f);
    public static final int BAR_HEIGHT = dp(4f);
    public static final int BAR_SPACING = dp(8f);
    public static final int BAR_MARGIN_LEFT = dp(10f);
    public static final int BAR_MARGIN_RIGHT = 0;
    public static final int BAR_CORNER_RADIUS = dp(2f);

    // Compound drawable sizes, in dp and not converted: getCompoundWidth()/getCompoundHeight()
    // of the compound text views return dp, like the bare numbers their other subclasses return.
    public static final int ICON_SIZE = 18;
    public static final int COMPOUND_SIZE = 24;
    public static final int COMPOUND_ICON_SIZE = 47;
    public static final int BADGE_ICON_SIZE = 33;
    public static final int GAME_TAG_WIDTH = 31;
    public static final int GAME_TAG_HEIGHT = 25;

    // Sizes handed to formatters that convert them themselves.
    /** Text size in sp for ScoreFormatter.format in the score header of the comments tab. */
    public static final float SCORE_FORMAT = 25f;
    /** Text size in sp of the link texts of the about page items. */
    public static final int LINK_STYLE = 14;
}
