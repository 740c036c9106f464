/*
 * A bottom sheet that lists report reasons fetched from the server and submits a report against a
 * target id. target() stores the id and starts the reason request right away, even before the
 * sheet is shown. The reason names and ids are kept in two parallel lists. A tapped row index
 * picks the reason id that report() posts along with the current user id and target id. A
 * successful report thanks the user and closes the sheet, while a failed one leaves it open.
 */
package cn.welviren.club.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.PwBtmListAdapter
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.moment.MomentsReportListBean
import cn.welviren.club.callback.GzStringCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

/**
 * 圈子  举报用户
 */
class GzReportUserDialog : BottomSheetDialogFragment() {

    /**
     * Used as the request tag for both network calls.
     */
    private val TAG = GzReportUserDialog::class.java.simpleName

    // The host screen, taken in onCreate, so a sheet that the system recreates has its own.
    private lateinit var cont: Context

    /**
     * datas holds the shown reason names and datasReportId holds their ids at the same index. Both
     * are cleared and refilled together, so the index stays aligned.
     */
    private val datas: ArrayList<String> = ArrayList<String>()
    private val datasReportId: ArrayList<String> = ArrayList<String>()

    private var rvCont: RecyclerView? = null
    private var adapter: PwBtmListAdapter? = null

    /**
     * Stays empty until target() is called. report() sends it as msginfoid.
     */
    private var targetId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cont = requireContext()
        // setStyle must run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_pw_bottom_list, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvCont = view.findViewById(R.id.layout_pw_btm_list_recycler_view)
        rvCont?.layoutManager = LinearLayoutManager(context)
        rvCont?.isNestedScrollingEnabled = false
        rvCont?.setHasFixedSize(true)
        // The adapter is built on datas. If the reason list arrived before the view existed, the
        // rows appear at once.
        adapter = PwBtmListAdapter(cont, datas)
        rvCont?.adapter = adapter
        adapter?.setOnClickItemListener(object : PwBtmListAdapter.IBtmClickItemListener {
            override fun onCilckItem(position: Int) {
                // A position equal to the number of reasons is treated as cancel. With 3 reasons,
                // positions 0 to 2 report and position 3 closes the sheet.
                if (position == datas.size) {
                    //取消
                    dismiss()
                } else {
                    report(datasReportId[position])
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        @JvmStatic
        fun with(): GzReportUserDialog {
            return GzReportUserDialog()
        }
    }

    /**
     * 显示举报弹框
     */
    fun play(fm: FragmentManager) {
        show(fm, "ReportUser")
    }

    /**
     * 设置被举报的目标
     */
    fun target(targetId: String): GzReportUserDialog {
        this.targetId = targetId
        // If the response comes before onViewCreated, rvCont is null and nothing is notified, but
        // datas is still filled for the adapter built later.
        reportList()
        return this
    }

    /**
     * 网络请求
     */
    private fun report(type: String) {
        GzOkgo.instance().tips("[圈子] 举报").tag(TAG)
                .params("memberid", GzSpUtil.instance().userId())
                .params("type", type)
                .params("msginfoid", targetId)
                .post(GzConfig.instance().MOMENTS_REPORT, object : GzStringCallback() {
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        GzToastTool.instance(context).show(R.string.loading_data_failed)
                    }

                    override fun onSuccess(response: Response<String>?) {
                        super.onSuccess(response)
                        // When the inherited isDataAvailable flag is false, the body is not parsed
                        // at all.
                        if (!isDataAvailable) return
                        val resp: BaseRespose = Gson().fromJson(
                                response?.body(), BaseRespose::class.java)
                        // A nonzero status means the report was refused. The server message is
                        // shown and the sheet stays open so another reason can be tried.
                        if (resp.status != 0) {
                            GzToastTool.instance(context).show(resp.msg)
                            return
                        }
                        GzToastTool.instance(cont).show("感谢您的举报 !")
                        dismiss()
                    }
                })
    }

    private fun reportList() {
        GzOkgo.instance().tag(TAG).tips("[圈子] 举报 获取类型")
                .post(GzConfig.instance().MOMENTS_REPORT_TYPE_LIST, object : GzStringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        super.onSuccess(response)
                        if (!isDataAvailable) return
                        // A TypeToken keeps the generic element type that Gson needs to build
                        // BaseListRespose<MomentsReportListBean>.
                        val type = object : TypeToken<BaseListRespose<MomentsReportListBean>>() {}.type
                        val resp: BaseListRespose<MomentsReportListBean> =
                                Gson().fromJson(response?.body(), type)
                        if (resp.status != 0) {
                            GzLog.e(TAG, resp.msg)
                            return
                        }
                        // The lists are cleared before refilling, so calling target() again does
                        // not duplicate reasons.
                        if (datas.isNotEmpty()) datas.clear()
                        if (datasReportId.isNotEmpty()) datasReportId.clear()
                        for (b in resp.list) {
                            datas.add(b.reportName)
                            datasReportId.add(b.reportId)
                        }
                        rvCont?.adapter?.notifyDataSetChanged()
                    }
                })
    }

}
