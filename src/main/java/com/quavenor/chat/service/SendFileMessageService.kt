package com.quavenor.chat.service

/** The chat's sender of messages that carry a file. Its callers only reach its [Companion]. */
class SendFileMessageService {
    companion object
}
