// Stand-in for Play Core's AppUpdateOptions (shortened name): the update type asked for.
package j4;

public final class m_2 {
    public final int type;

    public m_2(int appUpdateType, boolean allowAssetPackDeletion) {
        type = appUpdateType;
    }
}
