package cn.welviren.club;

/**
 * Addresses of the exercise detail requests (运动详情: 力量 / 有氧), on the main API host of
 * {@link GzConfig}.
 */
public class ApiConfig {

    private static final ApiConfig config = new ApiConfig();

    public static ApiConfig instance() {
        return config;
    }

    public final String baseUrl = GzConfig.instance().DOMAIN;
    /**
     * 力量运动详情 (strengthId)
     */
    public final String strengthDetailUrl = "/data/strengthDetail";
    /**
     * 有氧运动详情 (cardioId)
     */
    public final String cardioDetailUrl = "/data/cardioDetail";
}
