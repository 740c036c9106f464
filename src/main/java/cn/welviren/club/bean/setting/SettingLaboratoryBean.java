package cn.welviren.club.bean.setting;

/**
 * 实验室 (laboratory) answer body: SettingLaboratoryActivity reads only the status of
 * BaseDataRespose&lt;SettingLaboratoryBean&gt; (0 = the mall is open, 50038 = none for this member),
 * so the body carries no field the app reads.
 */
public class SettingLaboratoryBean {
}
