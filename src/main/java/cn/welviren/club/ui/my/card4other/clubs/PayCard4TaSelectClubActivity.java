/*
 * Lets the user pick a store for a card bought on someone else's behalf, using a city list and a
 * paged store list. init binds the views and creates the presenter. initList then seeds the nearby
 * entry and a placeholder store row, asks for the cities and, when a location is known, taps the
 * nearby entry. City taps and load-more both go through Paycard4TaPresenter.findClubOfCity and
 * come back in onClubOfCityLoaded, which keeps page, tempCity, selectCityPos, loadingMore and
 * clubs in step. Picking a store or tapping the search field opens another screen that carries the
 * target phone.
 */
package cn.welviren.club.ui.my.card4other.clubs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmHome_MoreListBean;
import cn.welviren.club.bean.PayCard4OtherBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.club.ClubBuyNowActivity;
import cn.welviren.club.ui.home.search.SearchActivity;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 代人买卡 -> 选择门店
 */
public class PayCard4TaSelectClubActivity extends BaseActivityWrapper
        implements Paycard4TaView, XRecyclerView.LoadingListener
{

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.header_moments_contact_et_search)
    EditText headerMomentsContactEtSearch;
    @BindView(R.id.apc4tsc_cities_list)
    RecyclerView apc4tscCitiesList;
    @BindView(R.id.apc4tsc_clubs_list)
    GzRefreshLayout apc4tscClubsList;

    private Paycard4TaPresenter presenter;

    /**
     * Index into cities of the highlighted entry. It starts at 0, the nearby entry, and changes
     * only when a city's stores are about to be shown.
     */
    private int selectCityPos = 0; //选中城市 pos
    private UnicoRecyAdapter<PayCard4OtherBean.City> citiesAdapter;
    private UnicoRecyListEmptyAdapter<FmHome_MoreListBean> clubsAdapter;
    /**
     * Last store page requested for tempCity. It is reset to 1 on a city switch and raised by
     * onLoadMore before its request is sent.
     */
    private int page = 1;
    private boolean loadingMore; //加载更多请求中

    /**
     * Starts empty so the first tap on any entry, nearby included, is never ignored as a repeat.
     */
    private String tempCity = ""; //城市名保存,当前即为选中城市
    /**
     * Entry 0 is always the local nearby entry and the server cities are appended after it, so a
     * server city's index is its position in the server list plus one.
     */
    private List<PayCard4OtherBean.City> cities = new ArrayList<>();
    /**
     * Never left empty while shown: a row flagged -1 stands in when there are no stores.
     */
    private List<FmHome_MoreListBean> clubs = new ArrayList<>();
    private String targetPhone;  //为他人买卡手机号
    private GzLoadingDialog loadingDialog;

    private void initList()
    {
        // The nearby entry is built locally and added before the server list arrives. This keeps
        // it at index 0, the index that the click handler and the posted tap below depend on.
        PayCard4OtherBean.City nearby = new PayCard4OtherBean.City();
        nearby.setCity("附近");

        cities.add(nearby);

        citiesAdapter = new UnicoRecyAdapter<PayCard4OtherBean.City>(PayCard4TaSelectClubActivity.this,
                cities, R.layout.item_pay_card_4_ta_club_cities)
        {
            @Override
            public void convert(UnicoViewsHolder holder, PayCard4OtherBean.City city, int i)
            {
                TextView tvCity = (TextView) holder.getView(R.id.item_pay_card_4_ta_club_cities_tv_name);
                View flagView = holder.getView(R.id.item_pay_card_4_ta_club_cities_flag);
                tvCity.setText(city.getCity());

                // Highlighting is drawn from selectCityPos on every bind, so changing that field
                // needs notifyDataSetChanged to repaint both the old row and the new one.
                if (selectCityPos == i) {
                    tvCity.setTextColor(resColor(R.color.color_main_theme));
                    tvCity.setBackgroundColor(resColor(R.color.color_white));
                    flagView.setVisibility(View.VISIBLE);
                } else {
                    tvCity.setTextColor(resColor(R.color.color_grey_900));
                    tvCity.setBackgroundColor(0xfff0f0f0);
                    flagView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void itemClickObtain(View view, PayCard4OtherBean.City city, int i)
            {
                String cityNow = city.getCity();

                //已是选中城市则不处理
                if (cityNow.equals(tempCity)) return;
                // Except for nearby without a location (below), the page and city are kept until the
                // reply arrives, so onClubOfCityLoaded switches them and clears the old clubs only on
                // success.

                //附近且无定位信息
                if (i == 0 && checkUserLocEnabled())
                {
                    // Nearby with no usable location: no request is made, so the switch is
                    // committed here at once. The list is left holding only the placeholder, whose
                    // empty view then reads as having no location.
                    page = 1; //page 重置
                    tempCity = cityNow; //保存此时的城市名
                    loadingMore = false;
                    clubs.clear();
                    selectCityPos = i;
                    citiesAdapter.notifyDataSetChanged();

                    apc4tscClubsList.setNoMore(false); //刷新 footer 状态
                    FmHome_MoreListBean emptyClub = new FmHome_MoreListBean();
                    emptyClub.setFlag_empty(-1);
                    clubs.add(emptyClub);
                    clubsAdapter.notifyDataSetChanged();
                    return;
                }

                // Every other tap shows the dialog and asks for page 1 with the tapped index.
                // onClubOfCityLoaded or onLoadFailed closes the dialog.
                loadingDialog.start();
                presenter.findClubOfCity(cityNow, 1, i);
            }
        };
        apc4tscCitiesList.setAdapter(citiesAdapter);

        // Seed row flagged -1, so the store list has its placeholder before any reply arrives.
        FmHome_MoreListBean placeHolder = new FmHome_MoreListBean();
        placeHolder.setFlag_empty(-1);
        clubs.add(placeHolder);

        clubsAdapter = new UnicoRecyListEmptyAdapter<FmHome_MoreListBean>(PayCard4TaSelectClubActivity.this,
                clubs, R.layout.item_fm_search_list_club)
        {
            @Override
            protected FrameLayout emptyView(Context context)
            {
                // The text depends on the location check at the moment this is called: "暂无定位信息"
                // when the coordinates are unusable, otherwise "暂无门店".
                boolean isLocDis = checkUserLocEnabled();
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, isLocDis ? "暂无定位信息" : "暂无门店");
            }

            @Override
            protected int itemViewType(int position)
            {
                // A row's flag_empty is its view type, which is how the adapter tells the -1
                // placeholder apart from real store rows.
                return clubs.get(position).getFlag_empty();
            }

            @Override
            protected void convert(UnicoViewsHolder holder, FmHome_MoreListBean value, int position, List<Object> payloads)
            {
                // Margins and padding are set again on every bind because holders are recycled.
                // The score view is hidden, and an empty store name falls back to "门店".
                View border = holder.getView(R.id.item_search_border);
                ViewGroup.MarginLayoutParams dpMa = (ViewGroup.MarginLayoutParams) border.getLayoutParams();
                dpMa.leftMargin = ViewUtils.dp2px(context, 10);
                border.setLayoutParams(dpMa);
                ((LinearLayout) holder.getView(R.id.item_search_root)).setPadding(ViewUtils.dp2px(context, 10), 0, ViewUtils.dp2px(context, 10), 0);

                holder.getView(R.id.item_search_tv_score).setVisibility(View.GONE);
                GzImgLoader.instance().displayImg(context, value.getPicUrl(), (ImageView) holder.getView(R.id.item_search_iv_cover),
                        R.mipmap.icon_place_holder_club_list);
                ((TextView) holder.getView(R.id.item_search_tv_club_name))
                        .setText(TextUtils.isEmpty(value.getDepartmentName()) ? "门店" : value.getDepartmentName());
                ((TextView) holder.getView(R.id.item_search_tv_club_name)).setTextSize(15f);
            }

            // Carries the store id and name, paycard type 1 and the target phone from the starting
            // intent.
            @Override
            protected void itemClickObtain(View view, FmHome_MoreListBean value, int pos)
            {
                //进入该店会籍列表, 选卡后为 Ta 单独购买
                startActivity(new Intent(PayCard4TaSelectClubActivity.this, ClubBuyNowActivity.class)
                        .putExtra("sunpig_club_storeid", value.getStoreId())
                        .putExtra("sunpig_club_name", value.getDepartmentName())
                        .putExtra("sunpig_club_paycard_type", 1)
                        .putExtra("sunpig_club_paycard_target_phone", targetPhone));
            }
        };
        apc4tscClubsList.setAdapter(clubsAdapter);

        // The cities request is sent only after both adapters exist, because its reply appends to
        // cities and notifies citiesAdapter.
        presenter.findCitiesList();
        // Posted so that it runs after the city list has laid out its rows. With a usable location
        // it taps row 0, the nearby entry, to load nearby stores. Without one, nothing is
        // requested and the placeholder stays.
        apc4tscCitiesList.post(() ->{
            if (!checkUserLocEnabled())
                if (apc4tscCitiesList.getChildCount() > 0)
                {
                    apc4tscCitiesList
                            .getChildAt(0).performClick();
                }
        });
    }

    /**
     * 检查用户定位信息,若不可用则返回 true
     */
    boolean checkUserLocEnabled()
    {
        // A coordinate counts as unusable when it is empty or exactly "0", so X "0" with any
        // non-empty Y still returns true.
        String userLocX = GzSpUtil.instance().userLocX();
        String userLocY = GzSpUtil.instance().userLocY();
        return TextUtils.isEmpty(userLocX) || TextUtils.isEmpty(userLocY)
                || userLocX.equals("0") || userLocY.equals("0");
    }


    @Override
    public int layoutResId()
    {
        return R.layout.activity_pay_card4_ta_select_club;
    }

    @Override
    public void init()
    {
        // Views must be bound first, since everything below reads the bound fields.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        headerMomentsContactEtSearch.setHint("请输入门店名称");
        // The search field is not focusable, so a tap reaches onViewClicked and opens the search
        // screen instead of raising a keyboard.
        headerMomentsContactEtSearch.setFocusable(false);
        headerMomentsContactEtSearch.setFocusableInTouchMode(false);
        layoutTitleTvTitle.setText("全部门店");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        //显示俱乐部
        apc4tscClubsList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, which is why onRefresh does nothing; paging is driven by
        // onLoadMore.
        apc4tscClubsList.setPullRefreshEnabled(false);
        apc4tscClubsList.setHasFixedSize(true);
        apc4tscClubsList.setLoadingListener(this);

        //显示城市
        apc4tscCitiesList.setLayoutManager(new LinearLayoutManager(this));
        apc4tscCitiesList.setHasFixedSize(true);

        // The dialog and presenter are created before initList, because its click handler and city
        // request use them.
        loadingDialog = GzLoadingDialog.attach(this);
        presenter = new Paycard4TaPresenter();
        presenter.attach(this);
        targetPhone = getIntent().getStringExtra("paycard_target_phone"); //获取手机号

        initList();
    }


    @Override
    public void onCitiesLoaded(String response)
    {
        // The anonymous TypeToken subclass keeps the generic list type, so Gson can build City
        // items.
        Type type = new TypeToken<BaseListRespose<PayCard4OtherBean.City>>()
        {
        }.getType();
        BaseListRespose<PayCard4OtherBean.City> respose =
                new Gson().fromJson(response, type);
        // Status 0 means success. Any other status shows the server's message and leaves cities
        // unchanged.
        if (respose.status == 0)
        {
            List<PayCard4OtherBean.City> cs = respose.getList();
            if (cs != null)
            {
                // findCitiesList is called once, from initList, so the server cities are appended
                // once behind the nearby entry.
                cities.addAll(cs);
                citiesAdapter.notifyDataSetChanged();
            }
        } else GzToastTool.instance(this).show(respose.msg);
    }

    @Override
    public void onClubOfCityLoaded(String response, int pos)
    {
        // Cancelled before parsing, so the dialog closes on every reply, including replies with a
        // failing status.
        loadingDialog.cancel();
        Type type = new TypeToken<BaseListRespose<FmHome_MoreListBean>>()
        {
        }.getType();
        BaseListRespose<FmHome_MoreListBean> respose =
                new Gson().fromJson(response, type);
        if (respose.status == 0)
        {
            // A city click passes a real index. onLoadMore passes -1; such a reply is dropped when a
            // city was chosen after it was sent, so selectCityPos never becomes -1.
            if (pos < 0 && !loadingMore) return;
            // A city reply commits the switch only now: page resets to 1, the old stores are
            // cleared and the highlight moves. A failed request therefore leaves the previous city
            // on screen.
            if (pos >= 0) //此时为选中某个城市
            {
                page = 1;
                tempCity = cities.get(pos).getCity();
                loadingMore = false;
                clubs.clear();
                selectCityPos = pos;
                citiesAdapter.notifyDataSetChanged();
            } else loadingMore = false;
            // Example: a city's first page returns 15 stores, so clubs holds 15; a later load-more
            // page of 3 is appended, giving 18.
            List<FmHome_MoreListBean> cs = respose.getList();
            if (cs != null)
                clubs.addAll(cs);
            // If the list is empty after this reply, the placeholder goes back in and the footer
            // is reset, so the empty view shows instead of a blank list. Otherwise the size of the
            // page just received goes to setNoMore(int).
            if (clubs.isEmpty())
            {
                FmHome_MoreListBean placeh = new FmHome_MoreListBean();
                placeh.setFlag_empty(-1);
                clubs.add(placeh);
                apc4tscClubsList.setNoMore(false);
            } else if (cs != null) apc4tscClubsList.setNoMore(cs.size());
            clubsAdapter.notifyDataSetChanged();
        } else GzToastTool.instance(this).show(respose.msg);
    }

    @Override
    public void onLoadFailed()
    {
        // Closes the dialog and shows a toast. page and loadingMore are left as they were.
        loadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onRefresh()
    {
        //None
    }

    @Override
    public void onLoadMore()
    {
        // Marks a load in progress so its reply is accepted. It then asks for the next page of
        // tempCity, the committed city, with -1 so the reply appends instead of switching city;
        // from page 2 it requests page 3.
        loadingMore = true;
        page++;
        presenter.findClubOfCity(tempCity, page, -1);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.header_moments_contact_et_search})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                finish();
                break;
            // Search mode 1 and the target phone carry the buy-for-someone flow into the search
            // screen.
            case R.id.header_moments_contact_et_search:
                //搜索门店
                startActivity(new Intent(PayCard4TaSelectClubActivity.this, SearchActivity.class)
                        .putExtra("sunpig_search_mode", 1)
                        .putExtra("sunpig_search_paycard_target", targetPhone));
                break;
            default:
                break;
        }
    }
}
