/*
 * Issue body placed under AddIssueRequest's fields key: callers give summary and description,
 * while project, issuetype and customfield_12100 each default to a fresh single-key object.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class Fields (
    @field:SerializedName("summary")
    var summary: String,
    @field:SerializedName("description")
    var description: String,
    @field:SerializedName("project")
    var project: Project = Project(),
    @field:SerializedName("issuetype")
    var issuetype: IssueType = IssueType(),
    @field:SerializedName("customfield_12100")
    var customfield_12100: IssuePlatform = IssuePlatform()
)
{
}
