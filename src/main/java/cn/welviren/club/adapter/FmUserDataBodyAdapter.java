/*
 * Adapts one body-measurement result to a RecyclerView: position 0 is a header with an animated
 * score ring, date and history button, followed by one row per result entry and then either an
 * empty placeholder or a single bottom row. setData rebuilds the entry list and appends a
 * synthetic entry whose flag_empty value becomes its view type, and getItemViewType reads those
 * flags back with a one-row offset for the header. Content rows show a state label, an offset
 * arrow, a value-and-unit text and a fold/unfold panel with a three-stage dial; each entry stores
 * its own fold state, which setSelectedUnfold changes before refreshing the whole list. Row clicks
 * go to an OnItemClickListener with a code telling content, other-data and 3D rows apart, and
 * setBodyOtherData must supply the nested list before the bottom row is unfolded, since that list
 * is only read when the row binds.
 */
package cn.welviren.club.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.BodyUnfoldBean;
import cn.welviren.club.bean.FmUserDataBodyBean;
import cn.welviren.club.bean.FmUserDataBodyOtherBean;
import cn.welviren.club.ui.data.body.BodyHistoryDataActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzSpanCenterVertical;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.DialHorThreeStage;
import cn.welviren.club.widget.ProcessCircleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder tells the four holder kinds apart with
 * instanceof and casts.
 */
public class FmUserDataBodyAdapter extends RecyclerView.Adapter {

    private static final String TAG = "FmUserDataBodyAdapter";

    private Context context;
    /**
     * Whole result; its type "0", "1" or "-1" decides whether a bottom row is added, which bottom
     * row it is and which units checkBodyDataType appends.
     */
    private FmUserDataBodyBean.DataBean bean;
    /**
     * Entries shown between header and footer, taken from bean.getResultList() and extended by
     * setData with one synthetic empty or bottom entry; adapter position p maps to index p - 1.
     */
    private List<FmUserDataBodyBean.DataBean.ResultListBean> datas;
    /**
     * Rows for the nested list inside the "other data" bottom row, read only when that row binds
     * unfolded.
     */
    private List<FmUserDataBodyOtherBean.BodyDataOtherListBean> othersList;
    private LayoutInflater inflater;
    /**
     * Formats numbers with at most two decimals and no trailing zeros, e.g. 12.50 becomes "12.5"
     * and 3.0 becomes "3".
     */
    private DecimalFormat df;

    /**
     * getItemViewType returns each entry's flag_empty as its view type, so these constants double
     * as entry flags; onCreateViewHolder builds a holder only for these four values.
     */
    private static final int TYPE_VIEW_$_HEADER = 0;  //头部
    private static final int TYPE_VIEW_$_CONTENT = 1;  //内容
    private static final int TYPE_VIEW_$_BOTTOM = -2;  //尾部，如其他数据，3D模型等
    private static final int TYPE_VIEW_$_EMPTY = -1;   //空列表

    /**
     * Reset by setData so the score ring animates once per new result instead of restarting on
     * every rebind of the header.
     */
    private boolean isCircleProcessAnimShow = false;//健康评分环动画是否显示
    /**
     * Caller-controlled switch that can hide the history button even when user state and data
     * would show it.
     */
    private boolean isHistoryBtnShow = true;

    public FmUserDataBodyAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        df = new DecimalFormat("######.##");
    }

//================================================================================= 数据设置及获取 ↓

    public void setData(FmUserDataBodyBean.DataBean bean) {
        // Cleared first so the header binding triggered by notifyDataSetChanged below runs the
        // ring animation for the new score.
        isCircleProcessAnimShow = false;
        this.bean = bean;
        // With a null bean, datas stays null and the null check below short-circuits before
        // bean.getType() is called.
        if (bean != null) {
            this.datas = bean.getResultList();
        } else {
            this.datas = null;
        }
        // Empty or type "-1" results show only the placeholder; for "-1" any entries are dropped
        // by replacing the list, while an empty non-null list is reused and receives just the
        // placeholder.
        if (datas == null || datas.isEmpty() || bean.getType().equals("-1")) {
            FmUserDataBodyBean.DataBean.ResultListBean empty = new FmUserDataBodyBean.DataBean.ResultListBean();
            empty.setFlag_empty(TYPE_VIEW_$_EMPTY);
            if (datas == null || bean.getType().equals("-1")) {
                datas = new ArrayList<>();
            }
            datas.add(empty);
        } else {
            //添加一个底布局:如其他数据，3D模型等
            if (bean.getType().equals("1")) {
                FmUserDataBodyBean.DataBean.ResultListBean bottom = new FmUserDataBodyBean.DataBean.ResultListBean();
                bottom.setFlag_empty(TYPE_VIEW_$_BOTTOM);
                datas.add(bottom);
            } else if (bean.getType().equals("0")) {
                FmUserDataBodyBean.DataBean.ResultListBean bottom = new FmUserDataBodyBean.DataBean.ResultListBean();
                bottom.setFlag_empty(TYPE_VIEW_$_BOTTOM);
                datas.add(bottom);
            }
        }
        // Full refresh, since the list may have been replaced and its length changed.
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the nested list fills on the next bind of the bottom row in unfolded state.
     */
    public void setBodyOtherData(List<FmUserDataBodyOtherBean.BodyDataOtherListBean> othersList) {
        this.othersList = othersList;
    }


    public FmUserDataBodyBean.DataBean getData() {
        return bean;
    }

    public List<FmUserDataBodyBean.DataBean.ResultListBean> getList() {
        return datas;
    }

    public void setHistoryBtnShow(boolean historyBtnShow) {
        this.isHistoryBtnShow = historyBtnShow;
    }

//================================================================================= 数据设置及获取 ↑
//================================================================================= 数据适配 ↓


    @Override
    public int getItemCount() {
        // Adds one for the header, so a null list still yields one item and the header always
        // binds.
        int ct = datas == null ? 0 : datas.size();
        return ct + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Subtracts one because the header takes position 0 and has no entry in datas.
        return position == 0 ? TYPE_VIEW_$_HEADER : datas.get(position - 1).getFlag_empty();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_VIEW_$_HEADER)
            viewHolder = new VhHeaderData(inflater.inflate(R.layout.header_fm_user_data_body, parent, false));
        else if (viewType == TYPE_VIEW_$_CONTENT)
            viewHolder = new VhContent(inflater.inflate(R.layout.item_fm_user_data_body_list, parent, false));
        else if (viewType == TYPE_VIEW_$_EMPTY) {
            // Empty view is built in code; its text view is found again in onBindViewHolder by tag
            // to swap the message.
            FrameLayout layout = ViewUtils.addListEmptyView(context, -1, "暂无体测数据", 210);
            viewHolder = new VhEmpty(layout);
        } else if (viewType == TYPE_VIEW_$_BOTTOM) {
            viewHolder = new VhBottom(inflater.inflate(R.layout.bottom_fm_user_data_body, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rh, int position) {
        if (rh instanceof VhHeaderData)
            headerDataSet((VhHeaderData) rh);
        else if (rh instanceof VhContent)  //数据内容
        {
            if (datas == null || datas.isEmpty())
                return;
            // Shadows the bean field; below, bean is the row entry and this.bean is the whole
            // result.
            FmUserDataBodyBean.DataBean.ResultListBean bean = datas.get(position - 1);
            if (bean == null)
                return;

            String type = bean.getType();

            //徽章图片
            int imgRes = GzCharTool.convertUserDataBodyListType2Img(type);
            // -1 means the type has no badge image, so the image is left as it is.
            if (imgRes != -1)
                ((VhContent) rh).ivBadge.setImageResource(imgRes);

            //偏高，正常...
            String valueInfo = bean.getValueInfo();
            valueStateSet(((VhContent) rh).tvState, valueInfo, type, position);

            //方向标
            String offsetNum = !TextUtils.isEmpty(bean.getValueNum()) ? bean.getValueNum() : "0";
            offsetValueSet(((VhContent) rh).tvOffset, offsetNum, position);

            //折叠,展开
            unfoldStateSet((VhContent) rh, position, type, (float) bean.getValue());

            //类型
            checkBodyDataType(((VhContent) rh).tvType, bean);

            // Code 1 tells the listener a content row was clicked; position here is the adapter
            // position, header included.
            rh.itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(bean, position, 1);
            });
        } else if (rh instanceof VhBottom) //底布局其他数据，3d模型等
        {
            // The bottom row's data is the last list entry, the synthetic one appended by setData,
            // which holds this row's fold state.
            FmUserDataBodyBean.DataBean.ResultListBean bean = datas.get(datas.size() - 1);
            String type = this.bean.getType();
            if (type.equals("0")) { //其他数据
                VhBottom bottom = (VhBottom) rh;
                bottom.tvType.setText("其他数据");
                bottom.ivBadge.setImageResource(R.mipmap.icon_data_body_list_other);

                // State 1 shows the nested list and fold icon, 0 hides it and shows the unfold
                // icon, and 2 shows the progress bar in place of the arrow.
                int unfoldSate = bean.getUnfoldState();
                int res = 0;

                if (unfoldSate == 1) {
                    bottom.progressBar.setVisibility(View.INVISIBLE);
                    bottom.ivUnfoldState.setVisibility(View.VISIBLE);

                    bottom.layoutUnfoldRoot.setVisibility(View.VISIBLE);

                    setOtherDataList(bottom.unfoldRecyclerView);
                    res = R.mipmap.icon_body_data_fold;
                } else if (unfoldSate == 0) {
                    bottom.progressBar.setVisibility(View.INVISIBLE);
                    bottom.ivUnfoldState.setVisibility(View.VISIBLE);

                    res = R.mipmap.icon_body_data_unfold;

                    bottom.layoutUnfoldRoot.setVisibility(View.GONE);
                } else if (unfoldSate == 2) {
                    bottom.progressBar.setVisibility(View.VISIBLE);
                    bottom.ivUnfoldState.setVisibility(View.INVISIBLE);
                }
                // res stays 0 for state 2 or any other value, leaving the arrow image unchanged.
                if (res > 0)
                    bottom.ivUnfoldState.setImageResource(res);
            } else if (type.equals("1")) {
                VhBottom bottom = (VhBottom) rh;
                bottom.layoutUnfoldRoot.setVisibility(View.GONE);
                bottom.tvType.setText("3D模型");
                bottom.ivUnfoldState.setImageResource(R.mipmap.icon_more);
                bottom.ivBadge.setImageResource(R.mipmap.icon_data_body_list_3dmodel);
            }
            ((VhBottom) rh).itemView.setOnClickListener(v -> {
                if (listener != null) {
                    if (type.equals("0"))
                        listener.onItemClick(bean, position, 2);
                    else if (type.equals("1"))
                        listener.onItemClick(bean, position, 3);
                }
            });
        } else if (rh instanceof VhEmpty) {
            TextView tvEmpty = rh.itemView.findViewWithTag("sunpig_list_empty_textview");
            // A user state of -1 selects the string resource message instead of the default
            // empty-data text.
            int userState = GzSpUtil.instance().userState();
            String text = userState == -1 ? context.getResources().getString(R.string.data_expend_no_data_no_login) : "暂无体测数据";
            tvEmpty.setText(text);
        }
    }

//================================================================================= 数据适配 ↑


    public void setSelectedUnfold(int postion, int unfoldState, BodyUnfoldBean bean) {
        FmUserDataBodyBean.DataBean.ResultListBean curtedBean = datas.get(postion - 1);

        // A null bean skips the range step but is still stored, together with the new state, so a
        // row can be folded or shown loading without detail data.
        if (bean != null) {
            String values = curtedBean.getValues();

            // 健康范围格式为 "最小值-最大值"
            if (!TextUtils.isEmpty(values) && values.contains("-")) {
                String[] minMax = values.split("-");
                double value = curtedBean.getValue();
                bean.processMin = Double.parseDouble(minMax[0]);
                bean.processMax = Double.parseDouble(minMax[1]);
                bean.processValue = value;
            }
        }

        // Stored on the entry, which unfoldStateSet reads back during the refresh below.
        curtedBean.setUnfoldBean(bean);
        curtedBean.setUnfoldState(unfoldState);
        notifyDataSetChanged();
    }

    /**
     * Writes the parsed range and value into rangeBean only, without attaching it to the entry or
     * changing fold state; a position of -1 or a null bean skips to the refresh.
     */
    public void setSelectedUnfoldPos(int position, BodyUnfoldBean rangeBean) {
        if (position != -1 && rangeBean != null) {
            FmUserDataBodyBean.DataBean.ResultListBean curtedBean = datas.get(position - 1);
            String values = curtedBean.getValues();
            if (!TextUtils.isEmpty(values) && values.contains("-")) {
                String[] minMax = values.split("-");
                double value = curtedBean.getValue();
                rangeBean.processMin = Double.parseDouble(minMax[0]);
                rangeBean.processMax = Double.parseDouble(minMax[1]);
                rangeBean.processValue = value;
            }
        }

        notifyDataSetChanged();

    }

    private void headerDataSet(final VhHeaderData header) {
        int userState = GzSpUtil.instance().userState();

        // A null bean or an empty type is treated as "-1", the no-data case.
        String type = bean != null && !TextUtils.isEmpty(bean.getType()) ? bean.getType() : "-1";
        header.processCircleView.setMaxValue(100);
        header.processCircleView.setTxtCenterTip("健康评分");


        if (bean == null || type.equals("-1")) //无数据
        {
            header.processCircleView.setTxtCenter("0.0");
            header.processCircleView.setValue(0f);
            header.tvDate.setVisibility(View.GONE);
            header.tvScore.setVisibility(View.GONE);
        } else {
            header.tvScore.setVisibility(View.VISIBLE);
            String score = bean.getGrade();
            if (!TextUtils.isEmpty(score))  //有数据
            {
                //执行圆环显示动画
                if (!isCircleProcessAnimShow) {
                    // Animates from 0 to the parsed grade over 700 ms, updating ring and
                    // one-decimal centre text each frame, e.g. grade "86.5" counts up to "86.5".
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, Float.parseFloat(score));
                    animator.setDuration(700);
                    animator.addUpdateListener(animation -> {
                        Float value = (Float) animation.getAnimatedValue();
                        header.processCircleView.setValue(value);
                        header.processCircleView.setTxtCenter(String.format(Locale.getDefault(), "%.1f", value));
                    });
                    animator.start();
                    // Set once the animation starts so later binds leave the ring at its final
                    // value until setData resets the flag.
                    isCircleProcessAnimShow = true;
                }
            } else {
                header.processCircleView.setValue(0f);
                header.processCircleView.setTxtCenter("0.0");
            }

            // The rank line is filled only when user state is not -1, with "-%" standing in for an
            // empty rank value.
            if (userState != -1)
                header.tvScore.setText(
                        String.format(Locale.getDefault(),
                                context.getResources().getString(R.string.data_body_compare_level),
                                TextUtils.isEmpty(bean.getRankValue()) ? "-%" : bean.getRankValue()));

            //设置日期
            if (TextUtils.isEmpty(bean.getDate()) || userState == -1) {
                header.tvDate.setVisibility(View.GONE);
            } else {
                header.tvDate.setVisibility(View.VISIBLE);
                header.tvDate.setText(bean.getDate());
            }
        }

        // Visible only when the user state is neither -1 nor 2, the caller allows it and real data
        // is present.
        header.btnHistory.setVisibility(userState != -1 &&
                userState != 2
                && isHistoryBtnShow
                && bean != null && !type.equals("-1")
                ? View.VISIBLE : View.GONE);
        header.btnHistory.setOnClickListener(v -> context.startActivity(new Intent(context, BodyHistoryDataActivity.class)));
    }

    /**
     * Parses the offset and picks the arrow by sign, e.g. "1.25" shows "+1.25" with the up arrow
     * and "-0.5" shows "-0.5" with the down arrow, since df keeps the minus sign.
     */
    private void offsetValueSet(TextView offsetView, String offsetValue, int pos) {
        double num = Double.parseDouble(offsetValue);
        Drawable drab = null;

        if (num > 0)
            drab = context.getResources().getDrawable(R.mipmap.icon_body_data_offset_up);
        else if (num < 0)
            drab = context.getResources().getDrawable(R.mipmap.icon_body_data_offset_down);

        // setCompoundDrawables draws using the drawable's bounds, so they are set to the intrinsic
        // minimum size first.
        if (drab != null)
            drab.setBounds(0, 0, drab.getMinimumWidth(), drab.getMinimumHeight());

        String txt = "";
        txt += num > 0 ? "+" : "";
        txt += String.valueOf(df.format(num));

        offsetView.setText(txt);
        offsetView.setCompoundDrawables(null, null, drab, null);

        // INVISIBLE rather than GONE keeps the row layout stable when the offset is zero.
        offsetView.setVisibility(num == 0d ? View.INVISIBLE : View.VISIBLE);

    }

    private void setOtherDataList(RecyclerView recyclerView) {
        // With no other data the nested list keeps whatever adapter it already had.
        if (othersList == null || othersList.isEmpty()) {
            return;
        }
        //拿到List,封到recyclerView中去
        UnicoRecyAdapter<FmUserDataBodyOtherBean.BodyDataOtherListBean> adapter = new UnicoRecyAdapter<FmUserDataBodyOtherBean.BodyDataOtherListBean>(context, othersList, R.layout.item_fm_user_data_bottom_other_list) {
            @Override
            public void convert(UnicoViewsHolder holder, FmUserDataBodyOtherBean.BodyDataOtherListBean mul, final int position) {
                holder.setTvTxt(R.id.item_fm_user_data_bol_tv_name, mul.name);
                holder.setTvTxt(R.id.item_fm_user_data_bol_tv_value, mul.value);

                holder.itemView.setClickable(false);
                holder.itemView.setFocusable(false);
                holder.itemView.setEnabled(false);
            }

            protected boolean isItemClickAvailable() {
                return false;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    //展开后的适配
    @SuppressLint("NewApi")
    private void unfoldStateSet(VhContent vh, int x, String type, float value) {
        FmUserDataBodyBean.DataBean.ResultListBean rbean = this.datas.get(x - 1);
        int unfoldStat = rbean.getUnfoldState();
        GzLog.e(TAG, "unfoldStateSet: 条目展开状态\n" + unfoldStat);

        int res = 0;
        if (unfoldStat == 1) {
            vh.progressBar.setVisibility(View.INVISIBLE);
            vh.ivUnfoldState.setVisibility(View.VISIBLE);
            vh.layoutUnfoldRoot.setVisibility(View.VISIBLE);
            BodyUnfoldBean ub = rbean.getUnfoldBean();
            if (ub != null) {
                String txt = "";
                // For types 1, 3, 4 and 5 a second line formats the matching label and the row
                // value into a string resource below the entry's message; other types show the
                // message alone.
                if (type.equals("1") || type.equals("3") || type.equals("4") || type.equals("5")) {
                    String tp = type.equals("1") ? "脂肪" : (type.equals("3") ? "水分" : (type.equals("4") ? "蛋白质" : "肌肉"));
                    String orginalTxt = ub.getMessage() + "\n";
                    orginalTxt += String.format(Locale.getDefault(), context.getResources().getString(R.string.data_body_data_unfold_detail), tp, value);
                    txt = orginalTxt;
                } else {
                    txt = ub.getMessage();
                }

                SpannableString ssTxt = new SpannableString(txt);
                // Greys everything from the first line break to the end, so only the appended
                // detail line changes colour.
                if (txt.contains("\n")) {
                    ssTxt.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.color_grey_360))
                            , txt.indexOf("\n"), txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                vh.tvUnfoldDetail.setText(ssTxt);

                String[] typeLabels = GzCharTool.convertUserDataBodyListType2Array(type);

                // The dial appears only when the type maps to at least three stage labels; the
                // marker sits at the row value.
                if (typeLabels != null && typeLabels.length >= 3) {
                    vh.dialHorUnfold.setVisibility(View.VISIBLE);
                    vh.dialHorUnfold.setMarker(R.mipmap.icon_dial_hor_three_stage_marker);
                    vh.dialHorUnfold.setMarkerValue(value); //圆点值
                    List<DialHorThreeStage.DialStageBean> stages = new ArrayList<>();
                    // The low and normal stages carry processMin and processMax, shown with one
                    // decimal and "kg" except for type 6; the high stage has no bound text.
                    stages.add(new DialHorThreeStage.DialStageBean(
                            0xfffba83d, //偏低颜色
                            typeLabels[0],
                            String.format(Locale.getDefault(), "%.1f", ub.processMin),
                            String.format(Locale.getDefault(), type.equals("6") ? "%.1f" : "%.1fkg", ub.processMin)));
                    stages.add(new DialHorThreeStage.DialStageBean(
                            0xff5edd78, //正常
                            typeLabels[1],
                            String.format(Locale.getDefault(), "%.1f", ub.processMax),
                            String.format(Locale.getDefault(), (type.equals("6") ? "%.1f" : "%.1fkg"), ub.processMax)));
                    stages.add(new DialHorThreeStage.DialStageBean(
                            0xfffa524f,
                            typeLabels[2],
                            "",
                            ""));
                    vh.dialHorUnfold.setData(stages);
                } else {
                    vh.dialHorUnfold.setVisibility(View.GONE);
                }

            }
            res = R.mipmap.icon_body_data_fold;
        } else if (unfoldStat == 0) {
            vh.progressBar.setVisibility(View.INVISIBLE);
            vh.ivUnfoldState.setVisibility(View.VISIBLE);

            res = R.mipmap.icon_body_data_unfold;

            vh.layoutUnfoldRoot.setVisibility(View.GONE);
        } else if (unfoldStat == 2) {
            vh.progressBar.setVisibility(View.VISIBLE);
            vh.ivUnfoldState.setVisibility(View.INVISIBLE);
        }
        if (res != 0)
            vh.ivUnfoldState.setImageResource(res);

        // Types 7, 8 and 9 hide the fold control and disable the row, which stops its click
        // listener from firing; a disabled state left by a recycled holder is undone for other
        // types.
        if (!TextUtils.isEmpty(type)) {
            vh.unfoldStateRoot.setVisibility(type.equals("7") || type.equals("8") || type.equals("9") ? View.INVISIBLE : View.VISIBLE);
            vh.itemView.setEnabled(!(type.equals("7") || type.equals("8") || type.equals("9")));
        } else vh.itemView.setEnabled(true);

    }


    /**
     * Builds "label  value+unit", where the unit depends on both the entry type and the result
     * type, e.g. result "0", entry type "2", value 60.25 gives "label  60.25kg"; types outside the
     * listed ones parse getPercentage and add "%".
     */
    private void checkBodyDataType(TextView txt, FmUserDataBodyBean.DataBean.ResultListBean bean) {
        String type = bean.getType();

        // Without a result there is no result type to choose units from, so the text is left
        // unchanged.
        if (this.bean == null) return;

        String txtOrg = GzCharTool.convertUserDataBodyListType2Char(type);
        if (this.bean.getType().equals("0")) {
            String org = type.equals("0") || type.equals("2") || type.equals("9") ? df.format(bean.getValue()) + "kg" :
                    (type.equals("7") ? df.format(bean.getValue()) + "kcal" :
                            (type.equals("6") ? df.format(bean.getValue()) + "kg/m2" : (type.equals("8") ? df.format(bean.getValue()) :
                                    df.format(Double.parseDouble(bean.getPercentage())) + "%")));
            txtOrg += ("  " + org);
        } else if (this.bean.getType().equals("1")) {
            String org = type.equals("0") || type.equals("2") ? df.format(bean.getValue()) + "kg" :
                    (type.equals("7") ? df.format(bean.getValue()) + "kcal" :
                            (type.equals("6") ? df.format(bean.getValue()) : (type.equals("8") ? df.format(bean.getValue()) :
                                    df.format(Double.parseDouble(bean.getPercentage())) + "%")));
            txtOrg += ("  " + org);
        } else {
            txtOrg += "  ";
        }

        // The first space splits label from value, so a label containing a space would move the
        // split into the label; with no space the value spans are empty.
        int indexSpace = txtOrg.indexOf(" ");
        int length = txtOrg.length();
        SpannableString typeTxt = new SpannableString(txtOrg);
        // The value part is enlarged by 1.33 and darkened, while the label part is vertically
        // centred with GzSpanCenterVertical using 15.
        typeTxt.setSpan(new RelativeSizeSpan(1.33f), indexSpace == -1 ? length : indexSpace, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        typeTxt.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_grey_900)),
                indexSpace == -1 ? length : indexSpace, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        typeTxt.setSpan(new GzSpanCenterVertical(context, 15),
                0, indexSpace == -1 ? length : indexSpace,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(typeTxt);
    }


    //偏高/偏低/正常 状态设置
    private void valueStateSet(TextView stateLabel, String stateValue, String type, int position) {
        // Red for "偏高", green for "正常" or an empty state, and yellow for any other text.
        int bgRes = R.drawable.shape_corner_15_without_leftbottom_soild_green;
        if (!TextUtils.isEmpty(stateValue)) {
            bgRes = stateValue.equals("偏高") ? R.drawable.shape_corner_15_without_leftbottom_soild_red :
                    (stateValue.equals("正常") ? R.drawable.shape_corner_15_without_leftbottom_soild_green : R.drawable.shape_corner_15_without_leftbottom_soild_yellow);
        }

        // Type 7 hides the label, but its background is still set below so a recycled holder stays
        // consistent.
        if (type.equals("7")) {
            stateLabel.setVisibility(View.GONE);
        } else {
            stateLabel.setVisibility(View.VISIBLE);
            // An empty state reads as "正常", matching the green default background.
            stateLabel.setText(TextUtils.isEmpty(stateValue) ? "正常" : stateValue);
        }

        stateLabel.setBackgroundResource(bgRes);
    }

//================================================================================= 适配器内部类设计 ↓

    class VhEmpty extends RecyclerView.ViewHolder {
        public VhEmpty(@NonNull View itemView) {
            super(itemView);
        }
    }

    class VhHeaderData extends RecyclerView.ViewHolder {

        TextView tvScore, tvDate, btnHistory;
        ProcessCircleView processCircleView;

        /**
         * Looks up the header views and styles the ring and score colour once per holder, not on
         * every bind.
         */
        VhHeaderData(@NonNull View itemView) {
            super(itemView);
            btnHistory = itemView.findViewById(R.id.header_fm_user_data_body_btn_history);
            tvScore = itemView.findViewById(R.id.header_fm_user_data_body_tv_score);
            tvDate = itemView.findViewById(R.id.header_fm_user_data_body_tv_date);
            processCircleView = itemView.findViewById(R.id.header_fm_user_data_body_circle_view);

            processCircleView.setCircleBackground(0);
            processCircleView.setColor_arc_run(context.getResources().getColor(R.color.color_main_theme));
            tvScore.setTextColor(context.getResources().getColor(R.color.color_main_theme));
        }
    }

    public class VhContent extends RecyclerView.ViewHolder {

        ImageView ivBadge, ivUnfoldState;
        TextView tvType;    //名字
        TextView tvState;   //偏高，偏低
        TextView tvOffset;  //箭头

        LinearLayout layoutUnfoldRoot;  //展开的布局
        TextView tvUnfoldDetail;        //展开后的详情
        FrameLayout unfoldStateRoot;
        DialHorThreeStage dialHorUnfold;
        ProgressBar progressBar;

        /**
         * Caches all row views once; the progress spinner is tinted grey here so binds only toggle
         * its visibility.
         */
        VhContent(@NonNull View itemView) {
            super(itemView);
            ivUnfoldState = itemView.findViewById(R.id.item_fm_user_data_body_iv_fold_state);
            progressBar = itemView.findViewById(R.id.item_fm_user_data_body_fold_progress_bar);
            unfoldStateRoot = itemView.findViewById(R.id.item_fm_user_data_body_fold_state_root);

            layoutUnfoldRoot = itemView.findViewById(R.id.item_fm_user_data_body_unfold_root);
            tvUnfoldDetail = itemView.findViewById(R.id.item_fm_user_data_body_unfold_tv_detail);
            dialHorUnfold = itemView.findViewById(R.id.item_fm_user_data_body_unfold_dial_hor_stage);

            ivBadge = itemView.findViewById(R.id.item_fm_user_data_body_iv_badge);
            tvType = itemView.findViewById(R.id.item_fm_user_data_body_tv_type);
            tvState = itemView.findViewById(R.id.item_fm_user_data_body_tv_state);
            tvOffset = itemView.findViewById(R.id.item_fm_user_data_body_tv_offset);

            progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.color_grey_900), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public class VhBottom extends RecyclerView.ViewHolder {

        ImageView ivBadge;
        TextView tvType;
        ImageView ivUnfoldState;
        FrameLayout unfoldStateRoot;

        ProgressBar progressBar;

        LinearLayout layoutUnfoldRoot;
        RecyclerView unfoldRecyclerView;


        /**
         * Sets up the nested list once per holder with a vertical layout manager, leaving
         * setOtherDataList to swap adapters on bind.
         */
        VhBottom(@NonNull View itemView) {
            super(itemView);
            ivBadge = itemView.findViewById(R.id.item_fm_user_data_body_iv_badge);
            tvType = itemView.findViewById(R.id.item_fm_user_data_body_tv_type);
            ivUnfoldState = itemView.findViewById(R.id.item_fm_user_data_body_iv_fold_state);
            progressBar = itemView.findViewById(R.id.item_fm_user_data_body_fold_progress_bar);
            unfoldStateRoot = itemView.findViewById(R.id.item_fm_user_data_body_fold_state_root);

            layoutUnfoldRoot = itemView.findViewById(R.id.item_fm_user_data_body_unfold_root);
            unfoldRecyclerView = itemView.findViewById(R.id.item_fm_user_data_body_unfold_recycler);

            unfoldRecyclerView.setHasFixedSize(true);
            unfoldRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            unfoldRecyclerView.setFocusable(false);

            progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.color_grey_900), PorterDuff.Mode.SRC_ATOP);

        }
    }

//================================================================================= 适配器内部类设计 ↑


//================================================================================= 事件监听 ↓


    public interface OnItemClickListener {
        /**
         * type is 1 for a content row, 2 for the other-data row and 3 for the 3D row; postion is
         * the adapter position, header included.
         */
        void onItemClick(FmUserDataBodyBean.DataBean.ResultListBean bean, int postion, int type);
    }


    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

//================================================================================= 事件监听 ↑
}
