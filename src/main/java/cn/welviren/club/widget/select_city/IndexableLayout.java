package cn.welviren.club.widget.select_city;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按拼音首字母分组的列表 (选城市、通讯录): 先是 addHeaderAdapter 加的固定组, 再是 A-Z 各组, 其余归 "#".
 * 右侧索引条按住即跳到该组, 中间浮出当前字母; setStickyEnabled(true) 时当前组标题钉在顶部.
 * setCompareMode(0) 只按首字母分组 (组内保持原顺序), 1 按完整拼音排序.
 */
public class IndexableLayout extends FrameLayout {

    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;
    private static final String ALL_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 2;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Integer> sectionStart = new LinkedHashMap<>();
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter<?> adapter;
    private int compareMode = MODE_FAST;
    private boolean showAllLetter = true;
    private boolean stickyEnabled = true;
    private RecyclerView.ViewHolder stickyHolder;
    private String stickyTitle;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshIndex();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(22), LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(28);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(8));
        overlay.setBackground(bg);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(64), dp(64), Gravity.CENTER));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                updateSticky();
            }
        });
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(dataObserver);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        if (stickyHolder != null) {
            removeView(stickyHolder.itemView);
            stickyHolder = null;
            stickyTitle = null;
        }
        refreshIndex();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        headerAdapter.setOnChanged(this::refreshIndex);
        refreshIndex();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndexBarVisible(boolean visible) {
        setIndexBarVisibility(visible);
    }

    public void setStickyEnabled(boolean enabled) {
        this.stickyEnabled = enabled;
        updateSticky();
    }

    public void showAllLetter(boolean show) {
        this.showAllLetter = show;
        refreshIndex();
    }

    /** 字母浮层显示在列表中央 (默认即如此). */
    public void setOverlayStyle_Center() {
        LayoutParams lp = (LayoutParams) overlay.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        overlay.setLayoutParams(lp);
    }

    public void initIndexBar() {
        refreshIndex();
    }

    /** 按当前数据重新分组、排序并刷新列表和索引条. */
    public void refreshIndex() {
        rows.clear();
        sectionStart.clear();
        List<String> letters = new ArrayList<>();
        for (IndexableHeaderAdapter<?> h : headerAdapters) {
            if (h.getIndex() != null && !sectionStart.containsKey(h.getIndex())) {
                sectionStart.put(h.getIndex(), rows.size());
                letters.add(h.getIndex());
            }
            if (h.getIndexTitle() != null) rows.add(Row.title(h.getIndexTitle()));
            for (Object d : h.getDatas()) rows.add(Row.header(h, d));
        }
        List<? extends IndexableEntity> datas = adapter == null ? null : adapter.getItems();
        if (datas != null) {
            List<Row> contents = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity e = datas.get(i);
                String pinyin = toPinyin(e.getFieldIndexBy());
                e.setFieldPinyinIndexBy(pinyin);
                Row r = Row.content(e, i, letterOf(pinyin), pinyin);
                contents.add(r);
            }
            Comparator<Row> byLetter = (a, b) -> Integer.compare(ALL_LETTERS.indexOf(a.letter), ALL_LETTERS.indexOf(b.letter));
            Comparator<Row> cmp = compareMode == MODE_FAST ? byLetter : byLetter.thenComparing(r -> r.pinyin);
            Collections.sort(contents, cmp);
            String cur = null;
            for (Row r : contents) {
                if (!r.letter.equals(cur)) {
                    cur = r.letter;
                    sectionStart.put(cur, rows.size());
                    rows.add(Row.title(cur));
                }
                rows.add(r);
            }
        }
        List<String> barLetters = new ArrayList<>(letters);
        for (int i = 0; i < ALL_LETTERS.length(); i++) {
            String l = String.valueOf(ALL_LETTERS.charAt(i));
            if (showAllLetter || sectionStart.containsKey(l)) barLetters.add(l);
        }
        indexBar.setLetters(barLetters);
        rowAdapter.notifyDataSetChanged();
        post(this::updateSticky);
    }

    static String toPinyin(String text) {
        if (text == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            String[] py = null;
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                try {
                    py = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                }
            }
            if (py != null && py.length > 0) {
                sb.append(py[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    static String letterOf(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) return "#";
        char c = pinyin.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private void scrollToLetter(String letter) {
        Integer pos = sectionStart.get(letter);
        if (pos == null) return;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(pos, 0);
        } else {
            recyclerView.scrollToPosition(pos);
        }
    }

    private void updateSticky() {
        if (adapter == null || rows.isEmpty() || !stickyEnabled) {
            if (stickyHolder != null) stickyHolder.itemView.setVisibility(GONE);
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) return;
        int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        String title = null;
        for (int i = Math.min(first, rows.size() - 1); i >= 0; i--) {
            if (rows.get(i).type == TYPE_TITLE) {
                title = rows.get(i).titleText;
                break;
            }
        }
        if (title == null) {
            if (stickyHolder != null) stickyHolder.itemView.setVisibility(GONE);
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateTitleViewHolder(this);
            addView(stickyHolder.itemView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        stickyHolder.itemView.setVisibility(VISIBLE);
        if (!title.equals(stickyTitle)) {
            stickyTitle = title;
            adapter.onBindTitleViewHolder(stickyHolder, title);
        }
    }

    /* ---------------- 行 ---------------- */

    private static class Row {
        int type;
        String titleText;
        Object data;
        int originalPosition = -1;
        String letter;
        String pinyin;
        IndexableHeaderAdapter<?> header;

        static Row title(String text) {
            Row r = new Row();
            r.type = TYPE_TITLE;
            r.titleText = text;
            return r;
        }

        static Row content(Object data, int original, String letter, String pinyin) {
            Row r = new Row();
            r.type = TYPE_CONTENT;
            r.data = data;
            r.originalPosition = original;
            r.letter = letter;
            r.pinyin = pinyin;
            return r;
        }

        static Row header(IndexableHeaderAdapter<?> h, Object data) {
            Row r = new Row();
            r.type = h.getItemViewType();
            r.header = h;
            r.data = data;
            return r;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            for (IndexableHeaderAdapter<?> h : headerAdapters) {
                if (h.getItemViewType() == viewType) return h.onCreateContentViewHolder(parent);
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row r = rows.get(position);
            if (r.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, r.titleText);
            } else if (r.type == TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) r.data);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener l = adapter.getOnItemContentClickListener();
                    int pos = holder.getAdapterPosition();
                    if (l != null && pos != RecyclerView.NO_POSITION) {
                        Row cur = rows.get(pos);
                        l.onItemClick(v, cur.originalPosition, pos, cur.data);
                    }
                });
            } else {
                ((IndexableHeaderAdapter) r.header).onBindContentViewHolder(holder, r.data);
            }
        }
    }

    /* ---------------- 右侧索引条 ---------------- */

    private class IndexBar extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> letters = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        }

        void setLetters(List<String> letters) {
            this.letters = letters;
            invalidate();
        }

        private float itemHeight() {
            if (letters.isEmpty()) return 0;
            return Math.min(getHeight() / (float) letters.size(), dp(16));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float ih = itemHeight();
            float top = (getHeight() - ih * letters.size()) / 2f;
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top + ih * i + ih * 0.75f, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float ih = itemHeight();
            if (ih <= 0) return false;
            float top = (getHeight() - ih * letters.size()) / 2f;
            int i = (int) ((event.getY() - top) / ih);
            i = Math.max(0, Math.min(letters.size() - 1, i));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    String letter = letters.get(i);
                    overlay.setText(letter);
                    overlay.setVisibility(VISIBLE);
                    scrollToLetter(letter);
                    return true;
                default:
                    overlay.setVisibility(GONE);
                    return true;
            }
        }
    }
}
