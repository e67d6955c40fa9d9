package style;

/** System bar colours and status bar icon brightness; null leaves a setting as it is. */
public class OverlayStyle {
	public Integer statusBarColor;
	public Integer systemNavigationBarColor;
	public Boolean darkStatusBarIcons;
}
