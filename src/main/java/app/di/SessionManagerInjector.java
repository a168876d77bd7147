/*
 * Static setters that give an ApiService its SettingsDao, Gson and TokenErrorInterceptor by
 * writing its fields directly; each call replaces the field's value, and nothing here checks for
 * null.
 */
package app.di;

import app.api.ApiService;
import app.dao.SettingsDao;
import app.network.interceptor.TokenErrorInterceptor;
import com.google.gson.Gson;

public final class SessionManagerInjector {
  public static void injectSettingsDao(ApiService instance, SettingsDao settingsDao) {
    instance.settingsDao = settingsDao;
  }

  public static void injectConfig(ApiService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectTokenErrorInterceptor(ApiService instance, TokenErrorInterceptor tokenErrorInterceptor) {
    instance.tokenErrorInterceptor = tokenErrorInterceptor;
  }
}
