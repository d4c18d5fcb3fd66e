package net;

import java.util.regex.Pattern;

/**
 * Patterns for host strings.
 */
public final class HostnamePatterns {
  /** An IPv6 literal (has a colon) or an IPv4 literal (digits and dots only). */
  public static final Pattern IP_ADDRESS =
      Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
}
