package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Only summary and description are required; the other three default to fresh Project, IssueType
 * and IssuePlatform.
 */
class Fields (
    @field:c_2("summary")
    var summary: String,
    @field:c_2("description")
    var description: String,
    @field:c_2("project")
    var project: Project = Project(),
    @field:c_2("issuetype")
    var issuetype: IssueType = IssueType(),
    @field:c_2("customfield_12100")
    var customfield_12100: IssuePlatform = IssuePlatform()
)
{
}
