// Stand-in for Dagger's Factory (a javax.inject.Provider) under its short name (C5.a).
package C5;

public interface a extends X6.a {
}
