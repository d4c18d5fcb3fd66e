package common;

/**
 * guideShown: the guide (help) was shown and finished; saved as the preference "guide".
 */
public final class FeatureFlags {
  public static boolean guideShown;
}
