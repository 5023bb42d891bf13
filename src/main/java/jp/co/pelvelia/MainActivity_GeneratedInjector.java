/*
 * Declares injectMainActivity, which the activity component ActivityC implements to inject a
 * MainActivity.
 */
package jp.co.pelvelia;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
