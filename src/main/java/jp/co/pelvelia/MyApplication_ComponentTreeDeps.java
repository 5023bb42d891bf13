/*
 * An empty final class that declares no fields, methods or constructors.
 */
package jp.co.pelvelia;

public final class MyApplication_ComponentTreeDeps {
}
