package util;

import br.com.lorlavan.app.data.network.ApiService;

/** The one ApiService of the process, built by LorlaVanApp on its first start. */
public final class ApiHolder {
    public static ApiService api;

    private ApiHolder() {
    }
}
