package app.livedata

/** A screen's on/off state kept as live data: [livedata.StateLiveData] of a Boolean. */
typealias StateLiveData = livedata.StateLiveData<Boolean>
