package events

/** The default channel has been loaded into MyApplication. */
class ChannelsLoadedEvent

/** RadioServiceController has bound the playback service. */
class ConnectedEvent

/** Switches MainActivity to the drawer item with this id. */
class NavigateEvent(val id: Int)

/**
 * Carries whether playback is running after the change.
 */
class PlayPauseEvent(val isPlaying: Boolean)
