/*
 * Declares injectRegisterActivity, which ActivityC implements alongside the MainActivity injector.
 */
package jp.co.pelvelia;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
