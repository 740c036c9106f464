package cn.welviren.club.widget.select_city;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 索引列表上方的搜索框: 获得焦点和文字变化时通知 SearchListener, 由页面自己过滤数据.
 */
public class IndexSearchBar extends AppCompatEditText {

    public interface SearchListener<T> {
        default void onSearchInputFocus(EditText v) {
        }

        default void onSearchTextChanged(String text) {
        }
    }

    private SearchListener<?> searchListener;

    public IndexSearchBar(Context context) {
        this(context, null);
    }

    public IndexSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && searchListener != null) searchListener.onSearchInputFocus(this);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchListener != null) searchListener.onSearchTextChanged(s.toString().trim());
            }
        });
    }

    public void setSearchListener(SearchListener<?> listener) {
        this.searchListener = listener;
    }
}
