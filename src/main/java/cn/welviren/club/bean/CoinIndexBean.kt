package cn.welviren.club.bean

/**
 * 功能：动力金币首页domain
 */

class CoinIndexBean(
        var branchscore: Double, //动力币分公司当前账户余额
        var scorecurrency: Int //动力币余额
) : BaseListRespose<CoinTaskListBean>()
