package cn.welviren.club.ui.my.band.tool;

/**
 * description: 手环工作类（基本）
 */

class SunpigBandBaseSubTool
{
}
