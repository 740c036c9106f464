/*
 * Retrofit-side model type that adds nothing to BaseModel.
 */
package cn.welviren.club.utils.net

import cn.welviren.club.utils.BaseModel

class BaseRetrofitModel : BaseModel()
