/*
 * Shows the full detail of one logged network request that arrives in the launching Intent. init
 * binds the views and styles the title bar, then calls data. data reads the parcelled bean and
 * fills the title, URL, header and body text views, indenting a JSON body for display. A long
 * press on the URL text copies it to the clipboard.
 */
package cn.welviren.club.ui.log;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.GzLogcatListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GzLogcatDetailActivity extends BaseActivityWrapper {

    private static final String TAG = "GzLogcatDetailActivity";

    @BindView(R.id.layout_title_btnBack)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.agld_tv_domain)
    TextView agldTvDomain;
    @BindView(R.id.agld_tv_header)
    TextView agldTvHeader;
    @BindView(R.id.agld_tv_body)
    TextView agldTvBody;

    /**
     * Set once in data from the Intent extra and stays null when the extra is absent; the
     * long-click lambda reads it later.
     */
    private GzLogcatListBean bean;

    @Override
    public void init() {
        // Binding must come before data, since every view field is null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        data();
    }

    private void data() {
        // The key must match the one GzLogcatListActivity uses to start this screen. With no
        // extra, the views keep their layout defaults and no long-click listener is set.
        bean = getIntent().getParcelableExtra("sunpig.debug_logcat_detail");
        if (null == bean) return;

        layoutTitleTvTitle.setText(bean.tip);

        agldTvDomain.setText(String.format(Locale.CHINESE, "请求Url:\n%s?%s"
                , bean.path, bean.params));

        // Header text is set only when a request header was logged, and the response header is
        // shown with it, never on its own.
        if (!TextUtils.isEmpty(bean.reqHeader))
            agldTvHeader.setText(String.format(Locale.CHINESE, "请求头: \n[%s]\n响应头: \n%s"
                    , bean.reqHeader, bean.respHeader));

        try {
            if (!TextUtils.isEmpty(bean.respBody)) {
                String jsonBodyFormated;
                // Only the first character picks the parser. A body starting with { or [ is
                // re-indented with four spaces per level, and anything else is shown as it is.
                if (bean.respBody.startsWith("{"))
                    jsonBodyFormated = (new JSONObject(bean.respBody)).toString(4);
                else if (bean.respBody.startsWith("["))
                    jsonBodyFormated = (new JSONArray(bean.respBody)).toString(4);
                else
                    jsonBodyFormated = bean.respBody;
                agldTvBody.setText(String.format(Locale.CHINESE, "响应码: [%d]\n响应体: \n%s", bean.respCode, jsonBodyFormated));
            }
        } catch (JSONException e) {
            // On malformed JSON the raw body is shown without the response-code line.
            agldTvBody.setText(bean.respBody);
            GzLog.e(TAG, "data: 格式化JSON异常\n" + e.getMessage());
        }

        agldTvDomain.setOnLongClickListener(view -> {
            if (SysUtils.copy2Clipboard(this, bean.path + "?" + bean.params)) {
                GzToastTool.instance(this).show("请求Url已复制到剪贴板");
            }
            // Returning false reports the long click as not handled by this listener.
            return false;
        });
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_gz_logcat_detail;
    }

    @OnClick(R.id.layout_title_btnBack)
    public void onViewClicked() {
        finish();
    }

}
