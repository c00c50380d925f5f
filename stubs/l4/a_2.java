// Stand-in for Play Core's InstallStateUpdatedListener (shortened name), as its callers declare it.
package l4;

public interface a_2 {
}
