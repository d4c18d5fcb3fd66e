package rating;

/**
 * rated: the rating dialog was answered; saved as the preference "rate".
 */
public final class RatePrefs {
  public static boolean rated;
}
