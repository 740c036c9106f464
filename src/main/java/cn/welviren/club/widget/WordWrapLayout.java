/*
 * Places children left to right in rows, starting a new row when the running width would pass the
 * available width. onMeasure pads and measures each child to count rows and size the layout.
 * onLayout repeats the same row arithmetic on the measured sizes, so the two must keep the same
 * margin rules.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

//单词换行布局。类似Flow layout实现，但这个直接使用 _ViewGroup_来实现
//测量、布局
public class WordWrapLayout extends ViewGroup {

    //子view的内边距
    private static final int PADDING_HOR = 10;
    private static final int PADDING_VERTICAL = 2;
    //view与父容器左右距离
    private static final int SIDE_MARGIN = 10;
    //view之间的间距
    private static final int TEXT_MARGIN = 5;

    public WordWrapLayout(Context context) {
        super(context);
    }

    public WordWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //按行依次摆放子view，超出宽度时换到下一行
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int width = r - l;
        int curWidth = SIDE_MARGIN, curLines = 1;
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            int vw = v.getMeasuredWidth();
            int vh = v.getMeasuredHeight();

            curWidth += vw + TEXT_MARGIN; // 10 + 40 + 5 = 55
            if (curWidth > width) { //超范围换行
                curWidth = vw + SIDE_MARGIN; //10 + 40
                curLines++;
            }
            // Bottom edge of the current row, e.g. vh 20 on row 2 gives (20 + 5) * 2 = 50, so the
            // child spans 30 to 50.
            int height = (vh + TEXT_MARGIN) * curLines;

            if (i == 0) {
                // With curWidth 55 and vw 40, the first child spans 10 to 50 and starts at
                // SIDE_MARGIN; later children end at curWidth.
                v.layout(curWidth - vw - TEXT_MARGIN, height - vh,
                        curWidth - TEXT_MARGIN, height);
            } else {
                v.layout(curWidth - vw, height - vh, curWidth, height);
            }
        }
    }

    //测量每个子view并统计行数，高度取最后一个子view的(高度 + 间距) * 行数
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both side margins are removed here, and this reduced width is also reported as the
        // measured width.
        int width = MeasureSpec.getSize(widthMeasureSpec) - 2 * SIDE_MARGIN;
        int childCount = getChildCount();
        int curWidth = SIDE_MARGIN, curLines = 1;
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            v.setPadding(PADDING_HOR, PADDING_VERTICAL, PADDING_HOR, PADDING_VERTICAL);
            // A spec of 0 is UNSPECIFIED mode, so each child takes its own preferred size.
            v.measure(0, 0);
            int vw = v.getMeasuredWidth();
            int vh = v.getMeasuredHeight();
            curWidth += vw + TEXT_MARGIN;
            if (curWidth > width) {
                curWidth = vw + SIDE_MARGIN;
                curLines++;
            }
            vh += TEXT_MARGIN;
            // Only the current child's height counts, so the last child sets the total; with no
            // children the height stays 0.
            height = vh * curLines;
        }
        setMeasuredDimension(width, height);
    }
}
