/*
 * Shows contacts in an indexed list with a search bar and opens a private chat when a contact is
 * tapped. init() binds the views, builds the presenter and loading dialog, sets up the list, and
 * only then requests contacts. A successful response refills contacts and gives each entry an
 * index key taken from its remark or nickname. The adapter is fed searchResults, which
 * onSearchTextChanged rebuilds from contacts: all of them when the text is empty, otherwise those
 * whose display name contains the text. Returning with request code 40010 and result code 40011
 * reloads the contacts.
 */
package cn.welviren.club.ui.moments.friends;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.moment.MomentsContactAdapter;
import cn.welviren.club.adapter.moment.MomentsContactIndexAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.moment.MomentsContactListBean;
import cn.welviren.club.callback.ResponseCallback;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzChatHelper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.select_city.IndexableLayout;
import cn.welviren.club.widget.select_city.IndexSearchBar;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MomentsContactsActivity
        extends BaseActivityWrapper
        implements MomentsContactIndexAdapter.ItemContentClickListener
        , IndexSearchBar.SearchListener<MomentsContactListBean> {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.amc_refresh_layout)
    IndexableLayout amcRefreshLayout;

    private MomentsContactsPresenter presenter;
    /**
     * contacts is the full list from the last successful load. searchResults is the same instance
     * passed to contactsAdapter.setData, and it is only cleared and refilled in place, never
     * replaced.
     */
    private List<MomentsContactListBean> contacts = new ArrayList<>();
    private List<MomentsContactListBean> searchResults = new ArrayList<>();

    private MomentsContactIndexAdapter indexAdapter;
    private MomentsContactAdapter contactsAdapter;

    private GzLoadingDialog loadingDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_moments_contacts;
    }

    @Override
    public void init() {
        // Must run first: it fills the four bound view fields from the layout of layoutResId() and
        // hooks the back button to onViewClicked().
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("选择联系人");

        presenter = new MomentsContactsPresenter();
        loadingDialog = GzLoadingDialog.attach(this);

        // setupContactList must precede loadContacts because the response callback uses
        // indexAdapter and contactsAdapter, which are created there.
        setupContactList();
        loadContacts();
    }

    private void loadContacts() {
        presenter.requestContacts(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Returns early when isValid() is false, so no list or adapter is touched in that
                // case.
                if (!isValid())
                    return;

                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // MomentsContactListBean items rather than untyped maps.
                TypeToken<BaseListRespose<MomentsContactListBean>> typeToken = new TypeToken<BaseListRespose<MomentsContactListBean>>() {
                };
                BaseListRespose<MomentsContactListBean> contactListResponse = new Gson().fromJson(response.body(), typeToken.getType());
                // Status 0 is the success branch. Any other status shows the response's msg as a
                // toast and leaves both lists unchanged, and a null list also leaves them
                // unchanged.
                if (contactListResponse.status == 0) {
                    List<MomentsContactListBean> list = contactListResponse.getList();
                    if (null != list) {
                        contacts.clear();
                        contacts.addAll(list);
                        if (!contacts.isEmpty()) {
                            for (MomentsContactListBean con : contacts) {
                                // The index key comes from the same parseRemarkOrNickname call
                                // that the search filter matches against, so the index and the
                                // search use one display name.
                                String s = GzCharTool.parseRemarkOrNickname(con.getMemberNickName(), con.getRemarkName());
                                con.setFieldIndexBy(s);
                            }
                        }
                        indexAdapter.setShowHeader(true);
                        contactsAdapter.notifyDataChanged();
                    }
                } else {
                    GzToastTool.instance(MomentsContactsActivity.this).show(contactListResponse.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzToastTool.instance(MomentsContactsActivity.this).show(R.string.loading_data_failed);
            }
        });
    }

    private void setupContactList() {
        amcRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        amcRefreshLayout.setCompareMode(0);
        amcRefreshLayout.setIndexBarVisibility(true);
        amcRefreshLayout.setStickyEnabled(false);

        contactsAdapter = new MomentsContactAdapter(this);
        amcRefreshLayout.setAdapter(contactsAdapter);
        // The adapter lists searchResults, not contacts, so its rows follow the last search.
        contactsAdapter.setData(searchResults);
        contactsAdapter.setOnItemContentClickListener(this);

        // The index adapter is added as a header. loadContacts turns its header on once a list has
        // arrived.
        indexAdapter = MomentsContactIndexAdapter.create(this, this);
        amcRefreshLayout.addHeaderAdapter(indexAdapter);

        amcRefreshLayout.refreshIndex();
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemContentClick(View view, int originalPosition, int currentPosition, MomentsContactListBean entity) {
        GzJAnalysisHelper.eventCount(MomentsContactsActivity.this, "圈子_我的个人主页_好友列表_好友");

        if (entity == null || entity.getMemberId() == null)
            return;


        //打开私聊
        loadingDialog.start();
        GzChatHelper.instance(this, loadingDialog).openPrivateChat(entity.getMemberPic(), entity.getMemberId(),
                GzCharTool.parseRemarkOrNickname(entity.getMemberNickName(), entity.getRemarkName()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair reloads the contacts; any other result leaves the
        // lists as they are.
        if (requestCode == 40010 && resultCode == 40011) {
            loadContacts();
        }
    }

    @Override
    public void onSearchInputFocus(EditText v) {
        // Focus and the keyboard are turned on only while the field is not yet focusable, so later
        // calls do nothing.
        if (!v.isFocusable()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            SysUtils.showKeyboard(this);
        }
    }

    @Override
    public void onSearchTextChanged(String text) {
        GzLog.e("MomentsContactsActivity", "onSearch: 搜索框 输入监听\n" + text);
        // Rebuilt from contacts on every change. For example, with display names Alice and Alicia,
        // typing "lic" keeps both and "ia" keeps only Alicia; the match is case-sensitive because
        // String.contains is. Empty or null text restores every contact.
        searchResults.clear();
        if (TextUtils.isEmpty(text)){
            searchResults.addAll(contacts);
        }else {
            for (MomentsContactListBean con : contacts){
                if (GzCharTool.parseRemarkOrNickname(con.getMemberNickName(), con.getRemarkName()).contains(text))
                    searchResults.add(con);
            }
        }
        contactsAdapter.notifyDataChanged();

    }
}
