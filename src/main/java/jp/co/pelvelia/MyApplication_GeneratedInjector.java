/*
 * Declares injectMyApplication, which the root component SingletonC implements to inject the
 * application object.
 */
package jp.co.pelvelia;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
