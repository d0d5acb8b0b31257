package com.peltarel.fire.linear

/**
 * What the detector reported, as a code for the pages: 1002 it dropped the link (new name taken),
 * 1003 it closed the password session (new password taken), 1004 it timed out, 1005 it refused a
 * command.
 */
class CodeEvent(val code: Int)
