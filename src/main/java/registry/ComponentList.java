package registry;

import java.util.List;

import coil.decode.Decoder;
import coil.fetch.Fetcher;
import coil.map.Mapper;
import kotlin.Pair;

/**
 * The Coil components CommonUtils picks from: each mapper and fetcher is paired with the data class
 * it accepts; decoders are tried in order.
 */
public final class ComponentList {
  public final List<Pair<Mapper<?, ?>, Class<?>>> mappers;
  public final List<Decoder> decoders;
  public final List<Pair<Fetcher<?>, Class<?>>> fetchers;

  public ComponentList(
      List<Pair<Mapper<?, ?>, Class<?>>> mappers,
      List<Decoder> decoders,
      List<Pair<Fetcher<?>, Class<?>>> fetchers) {
    this.mappers = mappers;
    this.decoders = decoders;
    this.fetchers = fetchers;
  }
}
