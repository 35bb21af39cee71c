/*
 * Builds a HistoryEntryAdapter on each get by calling its no-argument constructor and then running
 * the members injector on that object. Sharing the Singleton adapter depends on the component that
 * uses this factory, not on get itself.
 */
package net.bravatec.lexispexis.endgamescreen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HistoryEntryAdapter_Factory implements Factory<HistoryEntryAdapter> {
  private final MembersInjector<HistoryEntryAdapter> historyEntryAdapterMembersInjector;

  public HistoryEntryAdapter_Factory(
      MembersInjector<HistoryEntryAdapter> historyEntryAdapterMembersInjector) {  
    assert historyEntryAdapterMembersInjector != null;
    this.historyEntryAdapterMembersInjector = historyEntryAdapterMembersInjector;
  }

  @Override
  public HistoryEntryAdapter get() {  
    // injectMembers returns the same object it was given, after its members have been injected.
    return MembersInjectors.injectMembers(
        historyEntryAdapterMembersInjector, new HistoryEntryAdapter());
  }

  public static Factory<HistoryEntryAdapter> create(
      MembersInjector<HistoryEntryAdapter> historyEntryAdapterMembersInjector) {  
    return new HistoryEntryAdapter_Factory(historyEntryAdapterMembersInjector);
  }
}
