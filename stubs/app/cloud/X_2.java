// Stand-in for a Firebase Analytics internal value held by the merged news loader (type only).
package app.cloud;

public class X_2 {
}
