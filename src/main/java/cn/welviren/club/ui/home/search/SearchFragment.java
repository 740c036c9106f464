/*
 * Searches stores by keyword in two modes that share one presenter. Typing runs a fuzzy search for
 * page 1 and shows the hits in a popup under the input box. The keyboard's search action runs an
 * exact search whose pages fill the result list, with more pages loaded on scroll. The fuzzyFlag
 * field picks where a response goes and is read when the response arrives, not when it is sent. A
 * popup or list tap opens a store's detail screen or, in mode 1, a card-purchase screen.
 */
package cn.welviren.club.ui.home.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmHome_MoreListBean;
import cn.welviren.club.fragment.BaseFragmentAbstract;
import cn.welviren.club.ui.club.ClubBuyNowActivity;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.Pw4SearchPre;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragmentAbstract
        implements
        SearchContract.View,
        TextView.OnEditorActionListener,
        XRecyclerView.LoadingListener, TextWatcher, Pw4SearchPre.OnPwListItemClickListener {

    private static final String TAG = "SearchFragment";
    @BindView(R.id.as_search_title_et_content)
    EditText                                asSearchTitleEtContent;
    @BindView(R.id.as_search_title_layout_content)
    LinearLayout                            asSearchTitleLayoutContent;
    @BindView(R.id.as_search_title_btn_cancel)
    TextView                                asSearchTitleBtnCancel;
    @BindView(R.id.as_search_recycler_view)
    GzRefreshLayout                         asSearchRecyclerView;
    private SearchContract.Presenter        presenter;
    /**
     * Page of the exact search. The fuzzy search always asks for page 1 and leaves this field
     * alone.
     */
    private int                             page             = 1;
    /**
     * True while typing and false after the search action; it decides whether a response fills the
     * popup or the list.
     */
    private boolean                         fuzzyFlag        = true;
    private Pw4SearchPre                    pw4SearchPre;
    /**
     * Set only when the text changes, and used to highlight matches in the list rows.
     */
    private String                          keyWord;
    /**
     * Backing list of the adapter, kept as the same object and changed in place.
     */
    private List<FmHome_MoreListBean>       results          = new ArrayList<>();
    private UnicoRecyListEmptyAdapter<FmHome_MoreListBean> recyAdapter;
    private GzLoadingDialog                 loadingDialog;
    /**
     * A value of 1 sends toSomewhere to the card-purchase screen; any other value opens store
     * detail.
     */
    private int searchMode = 0;
    private String searchPaycardPhone;

    @Override
    public int layoutResId() {
        return R.layout.layout_fm_search_sth;
    }

    /**
     * 搜索结果列表适配器
     */
    private void initResultList() {
        recyAdapter = new UnicoRecyListEmptyAdapter<FmHome_MoreListBean>(context, results, R.layout.item_search_preview_list_layout) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "未搜索到相关门店");
            }

            @Override
            protected int itemViewType(int position) {
                // The placeholder row added for an empty result carries flag -1, so it reports a
                // view type of -1.
                return results.get(position).getFlag_empty();
            }

            @Override
            public void convert(UnicoViewsHolder holder, FmHome_MoreListBean t, int p, List pls) {
                TextView tvName = holder.getView(R.id.item_search_pre_tv_name);
                TextView tvAddr = holder.getView(R.id.item_search_pre_tv_addr);

                // A null name is shown as empty text, so the span code below always works on a
                // non-null string.
                String storeName = t.getDepartmentName() == null ? "" : t.getDepartmentName();
                String storeAddr = "";
                SpannableString ssStoreName = new SpannableString(storeName);
                SpannableString ssStoreAddr = new SpannableString(storeAddr);
                if (keyWord != null) {
                    int kwLen = keyWord.length();
                    // Only the first occurrence is highlighted, in green and bold. For example,
                    // the name "City Gym East" with keyword "Gym" gives index 5, so characters 5
                    // to 8 are styled.
                    if (storeName.contains(keyWord)) {
                        int findex = storeName.indexOf(keyWord);
                        ForegroundColorSpan fcs = new ForegroundColorSpan(0xff8bb92b);
                        ssStoreName.setSpan(fcs, findex, findex + kwLen, 0);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        ssStoreName.setSpan(boldSpan, findex, findex + kwLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (storeAddr.contains(keyWord)) {
                        int findex = storeAddr.indexOf(keyWord);
                        ForegroundColorSpan fcs = new ForegroundColorSpan(0xff8bb92b);
                        ssStoreAddr.setSpan(fcs, findex, findex + kwLen, 0);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        ssStoreAddr.setSpan(boldSpan, findex, findex + kwLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                tvName.setText(ssStoreName);
                tvAddr.setText(ssStoreAddr);
            }

            @Override
            protected void itemClickObtain(View v, FmHome_MoreListBean t, int pos) {
                toSomewhere(t);
            }
        };
        asSearchRecyclerView.setAdapter(recyAdapter);
    }

    /**
     * Both values are stored as fragment arguments and read back in init, so they survive
     * recreation of the fragment.
     */
    public static SearchFragment instance(int searchMode, String paycardPhone) {
        SearchFragment f = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("search_mode", searchMode);
        args.putString("search_paycard_phone", paycardPhone);
        f.setArguments(args);
        return f;
    }

    @Override
    public void init(View view) {
        ButterKnife.bind(this, view);
        asSearchTitleEtContent.setOnEditorActionListener(this);
        asSearchRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        asSearchRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is off, which is why onRefresh stays empty; only load-more drives
        // paging.
        asSearchRecyclerView.setPullRefreshEnabled(false);
        asSearchRecyclerView.setLoadingListener(this);
        loadingDialog = GzLoadingDialog.attach(context);

        asSearchTitleEtContent.addTextChangedListener(this);
        pw4SearchPre = new Pw4SearchPre(context);
        pw4SearchPre.setOnPwListItemClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            searchMode = bundle.getInt("search_mode", 0);
            searchPaycardPhone = bundle.getString("search_paycard_phone");
        }

        initResultList();
    }

    @OnClick(R.id.as_search_title_btn_cancel)
    public void onClick() {
        context.finish();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false, so the editor handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SysUtils.hideKeyboard(context);
            pw4SearchPre.dismiss();
            loadingDialog.start();
            // Turning fuzzyFlag off before the request sends the response to the result list, and
            // page 1 makes it replace the old rows.
            fuzzyFlag = false;
            page = 1;
            this.presenter.searchKeyword(asSearchTitleEtContent.getText().toString().trim(), 0, page);
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The text is read again here, so the next page uses whatever is in the box at that
        // moment.
        page++;
        this.presenter.searchKeyword(asSearchTitleEtContent.getText().toString().trim(), 0, page);
    }

    @Override
    public void onSearchSuccess(Response<String> response) {
        loadingDialog.cancel();
        // Only HTTP 200 is parsed; any other code shows the raw body as a toast.
        if (response.code() == 200) {
            GzLog.e(TAG, "onSearchSuccess: 搜索\n" + response.body());
            Type type = new TypeToken<BaseListRespose<FmHome_MoreListBean>>() {
            }.getType();
            // The TypeToken keeps the generic element type, so Gson builds FmHome_MoreListBean
            // items rather than maps.
            BaseListRespose<FmHome_MoreListBean> resp = new Gson().fromJson(response.body(), type);
            if (resp.status == 0) {
                List<FmHome_MoreListBean> list = resp.getList();
                if (fuzzyFlag) {//模糊搜索
                    pw4SearchPre.setData(list, asSearchTitleEtContent.getText().toString().trim());
                    pw4SearchPre.show(asSearchTitleLayoutContent);
                } else {    //精确搜索
                    // Page 1 of an exact search clears the old rows before the new ones are added.
                    if (page <= 1) {
                        if (!results.isEmpty()) {
                            results.clear();
                        }
                    }
                    if (list != null) {
                        // An empty later page ends paging: load-more is turned off, and the list
                        // is neither changed nor redrawn.
                        if (page > 1 && (list.size() == 0 || list.isEmpty())) {
                            GzToastTool.instance(context).show("没有更多了");
                            asSearchRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            asSearchRecyclerView.setLoadingMoreEnabled(true);
                            results.addAll(list);
                            // A search with no hits leaves results holding a single placeholder
                            // bean with flag -1 instead of no rows at all.
                            if (results.isEmpty()) {
                                FmHome_MoreListBean bean = new FmHome_MoreListBean();
                                bean.setFlag_empty(-1);
                                results.add(bean);
                            } else {
                                // Called with this page's size and 1000, and only when real rows
                                // are present.
                                asSearchRecyclerView.setNoMore(list.size(), 1000);
                            }
                            recyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                GzToastTool.instance(context).show(resp.msg);
            }
        } else {
            GzToastTool.instance(context).show(response.body());
        }
    }

    @Override
    public void onSearchError(String msg) {
        loadingDialog.cancel();
        // The dialog is closed and a failed later page is stepped back. The rows stay as they were.
        if (!fuzzyFlag && page > 1) {
            page--;
        }
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit first closes an open popup. Clearing the box stops there, so empty text sends
        // no request.
        if (pw4SearchPre.isShowing()) {
            pw4SearchPre.dismiss();
        }

        if (TextUtils.isEmpty(asSearchTitleEtContent.getText())) {
            return;
        }

        // Each non-empty edit switches back to fuzzy mode and searches page 1 without touching the
        // page field.
        this.fuzzyFlag = true;
        if (asSearchTitleEtContent == null) {
            return;
        }
        this.keyWord = asSearchTitleEtContent.getText().toString().trim();
        if (this.presenter == null) {
            return;
        }
        this.presenter.searchKeyword(keyWord, 0, 1);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onPwItemClick(FmHome_MoreListBean bean, int position) {
        // A popup pick takes the same route as a tap on a list row.
        toSomewhere(bean);
    }

    // 首页搜索打开门店详情; 代人买卡 (search_mode 1) 进入该店会籍列表, 为手机号 paycardPhone 单独购卡
    void toSomewhere(FmHome_MoreListBean bean) {
        if (searchMode == 1) {
            // Mode 1 passes purchase type 1 and the phone from the arguments, which is null if the
            // activity received no phone extra.
            startActivity(new Intent(context, ClubBuyNowActivity.class)
                    .putExtra("sunpig_club_storeid", bean.getStoreId())
                    .putExtra("sunpig_club_name", bean.getDepartmentName())
                    .putExtra("sunpig_club_paycard_type", 1)
                    .putExtra("sunpig_club_paycard_target_phone", searchPaycardPhone));
        } else {
            startActivity(new Intent(context, ClubDetailActivity.class)
                    .putExtra("sunpig_club_id", bean.getStoreId()));
        }
    }

}
