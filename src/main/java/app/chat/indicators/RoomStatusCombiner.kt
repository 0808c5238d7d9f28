package app.chat.indicators

/** Joins a room's ban status and the user's and the room's trading volumes into a chat state: [ChatStateCombiner]. */
typealias RoomStatusCombiner = ChatStateCombiner
